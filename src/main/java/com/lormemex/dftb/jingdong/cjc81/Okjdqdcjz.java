package com.lormemex.dftb.jingdong.cjc81;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.lormemex.dftb.jingdong.okjdfx;
import com.lormemex.dftb.jingdong.cj.Okjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cj.Okjdqdcjzjk;
import com.lormemex.zsqdlb.toos.TextUtil;
import com.lormemex.zsqdlb.toos.TimeUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Okjdqdcjz implements Okjdqdcjzjk {
    List<String> 任务名称 = new ArrayList<>();
    List<String> 任务名称类 = new ArrayList<>();

    /**
     * A missing entry defaults to "{}", and unparsable text yields an empty object, so the result
     * is never null.
     */
    public JSONObject getjson() {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(SettingUtil.读取设置1(OkGo.getInstance().getContext(), "zhucepeizhi", "xixni", "{}"));
        } catch (Exception e) {
            e.printStackTrace();
            jSONObject = new JSONObject();
        }
        return jSONObject;
    }
    public String getname () {
        try {
            // A missing "user" object is caught and gives "". A missing nickname also gives ""
            // through optString.
            return getjson().getJSONObject("user").optString("nickname");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public String getid() {
        try {
            // Callers compare the result against fixed ids, so "" matches none of them.
            JSONObject jSONObject = getjson();
            String id = jSONObject.getJSONObject("user").optString("id");
            return id;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return "";
        }
    }
    /**
     * Resets the stored "zhucepeizhi"/"xixni" config to "{}" and then ends the whole process, so
     * nothing after a call to this method ever runs.
     */
    public void 检测权限() {

            SettingUtil.保存设置1(OkGo.getInstance().getContext(), "zhucepeizhi", "xixni", "{}");


            System.exit(0);


    }
    @Override
    public void 初始化() {
        // For this id the process exits before any list is built.
        if(getid().equals("242815"))
        {
            检测权限();
        }
        else {
            // Both lists are replaced rather than cleared. Repeated calls never duplicate entries,
            // and lists returned earlier stay as they were.
            任务名称 = new ArrayList<>();
            任务名称类 = new ArrayList<>();
            任务名称.add("京东手机端双签");
            任务名称.add("京东农场");
            任务名称.add("京东农场·帮好友浇水");
            任务名称.add("京东农场·自动加水");
            任务名称.add("东东福利屋");
            任务名称.add("东东工厂");
            任务名称.add("京豆大转盘");
            任务名称.add("疯狂砸金蛋");
            任务名称.add("天天领红包");
            任务名称.add("闪购抽盲盒");
            任务名称.add("签到领金贴");
            任务名称.add("金榜创造营");
            任务名称.add("天天赚京豆");
            任务名称.add("领京豆");
            // time-limited events are only listed before their end timestamp
            if (TimeUtil.取现行时间戳() < 1636732800) {
                任务名称.add("京东手机狂欢城");
            }
            if (TimeUtil.取现行时间戳() < 1629907200) {
                任务名称.add("来电好物季");
            }
            if (TimeUtil.取现行时间戳() < 1630425600) {
                任务名称.add("开学充电站");
            }
            任务名称.add("东东健康社区");
            任务名称.add("虎娃迎福");
            任务名称.add("年味之旅");
            if (TimeUtil.取现行时间戳() < 1643707134) {
                任务名称.add("京东炸年兽");
            }
        }
    }

    @Override
    public List<String> get可签到列表() {
        // For either of these two ids the call never returns. Other ids go on to rebuild the list.
        if (getid().equals("242815") || getid().equals("18855")) {
            检测权限();
        }
        初始化();

        return 任务名称;
    }

    @Override
    public List<String> get可签到列表类() {
        if (getid().equals("242815") || getid().equals("18855")) {
            检测权限();
        }
        初始化();

        return 任务名称;
    }

    @Override
    public okjdfx get京东分享() {
        return new okjdfxrw5();
    }

    @Override
    public Okjdqdcjqdjk get京东任务(String name) {
        if (getid().equals("242815") || getid().equals("18855")) {
            检测权限();
        }
        // Matching uses exact string equality, so a listed name gets its task only if it equals
        // one of these literals character for character.
        if (name.equals("京东炸年兽")) {
            return new JdZhaNianShou();
        } else if (name.equals("京东汪汪")) {
            return new JdWangWang();
        } else if (name.equals("京东汪汪·帮好友喂养")) {
            return new JdWangWangHelpFriend();
        } else if (name.equals("京东超市签到")) {
            return new SupermarketSignTask();
        } else if (name.equals("疯狂JOY")) {
            return new CrazyJoyTask();
        } else if (name.equals("东东焕新家")) {
            return new PlayGameTask().初始化参数("东东焕新家", "1EFRSyw", "https://h5.m.jd.com/babelDiy/Zeus/42ZqCcPC9am8tkQgTJXKSnK1rNjx/index.html?babelChannel=ttt5");

        } else if (name.equals("东东工厂")) {
            return new JdFactoryTask();
        } else if (name.equals("京东手机端双签")) {
            return new JdMobileDoubleSignTask();
        } else if (name.equals("京东农场")) {
            return new JdFarmTask();
        } else if (name.equals("京东农场·帮好友浇水")) {
            return new BlankTask().初始化参数("京东农场·帮好友浇水");
        } else if (name.equals("京东农场·自动加水")) {
            return new BlankTask().初始化参数("京东农场·自动加水");
        } else if (name.equals("京豆大转盘")) {
            return new JdBeanBigWheelTask();
        } else if (name.equals("东东健康社区")) {
            return new JdHealthCommunityTask();
        } else if (name.equals("疯狂砸金蛋")) {
            return new PlayGameTask().初始化参数("疯狂砸金蛋", "1EFRQwA", "https://h5.m.jd.com/babelDiy/Zeus/YgnrqBaEmVHWppzCgW8zjZj3VjV/index.html?babelChannel=ttt2");
        } else if (name.equals("批量抢宠汪汪京豆")) {
            return new BatchAdoptWangWangBeanTask();
        } else if (name.equals("天天领红包")) {
            return new DailyRedPacketTask();
        } else if (name.equals("骁龙抽盲盒")) {
            return new PlayGameTask().初始化参数("骁龙抽盲盒", "1EFRZxQ", "https://h5.m.jd.com/babelDiy/Zeus/3xLh82wsJZK5M3CfCVGSmPLnWQPR/index.html?babelChannel=ttt3");
        } else if (name.equals("闪购抽盲盒")) {
            return new PlayGameTask().初始化参数("闪购抽盲盒", "1EFRXxg", "https://h5.m.jd.com/babelDiy/Zeus/3KVjkRTy1AK3BsGNToSv6BXHkugg/index.html?babelChannel=ttt3");
        } else if (name.equals("超级摇一摇")) {
            return new PlayGameTask().初始化参数("超级摇一摇", "1EFRZyg", "https://h5.m.jd.com/babelDiy/Zeus/2GXPFfQmeLgzZuQCWFZWCtwUqro5/index.html?babelChannel=ttt2", "fc");
        } else if (name.equals("东东焕新装")) {
            return new PlayGameTask().初始化参数("东东焕新装", "1EFRZwA", "https://h5.m.jd.com/babelDiy/Zeus/WppVAj9sLHg6FzmrfSap9BVZphq/index.html?babelChannel=ttt1");
        } else if (name.equals("抽奖领豆")) {
            return new PlayGameTask().初始化参数("抽奖领豆", "1EFRZxw", "https://h5.m.jd.com/babelDiy/Zeus/3PU1Ls29siHZNRaJe6X5jocZtGJj/index.html?babelChannel=ttt1");
        } else if (name.equals("来电好物季")) {
            return new PlayGameTask().初始化参数("来电好物季", "1E1NYw6w", "https://h5.m.jd.com/babelDiy/Zeus/4BvJGuWhUZkGTF9Z2FryWtrLWbDm/index.html?babelChannel=ttt12");
        } else if (name.equals("荣耀焕新季")) {
            return new PlayGameTask().初始化参数("荣耀焕新季", "1E1NYwqc", "https://h5.m.jd.com/babelDiy/Zeus/3RejAk5YXzhvxXiBR1tzWnUbwneW/index.html?babelChannel=ttt3");
        } else if (name.equals("汽车生活节")) {
            return new PlayGameTask().初始化参数("汽车生活节", "1E1xRy6c", "https://h5.m.jd.com/babelDiy/Zeus/2FdCyR9rffxKUkMpQTP4WT4bArmL/index.html?babelChannel=ttt3");
        } else if (name.equals("吃货爱消除")) {
            return new PlayGameTask().初始化参数("吃货爱消除", "1EFRQw64", "https://h5.m.jd.com/babelDiy/Zeus/42aShK3jwPLybTR9SxxcnKo8dPeB/index.html?babelChannel=ttt9");
        } else if (name.equals("英雄联盟季中冠军赛")) {
            return new PlayGameTask().初始化参数("英雄联盟季中冠军赛", "1EFRYxA", "https://h5.m.jd.com/babelDiy/Zeus/3Rrc8c4SNbCuie7KFZzkfXF9hBfe/index.html?babelChannel=ttt9");
        } else if (name.equals("签到领金贴")) {
            return new SignGoldStickerTask();
        } else if (name.equals("金榜创造营")) {
            return new GoldRankCampTask();
        } else if (name.equals("东东小窝")) {
            return new JdLittleWindowTask();
        } else if (name.equals("东东超市")) {
            return new JdSupermarketTask();
        } else if (name.equals("荣耀618")) {
            return new PlayGameTask().初始化参数("荣耀618", "1EFVRxw", "https://h5.m.jd.com/babelDiy/Zeus/45M1zbfYRrEWKX1sfMPkUHFdGbLj/index.html?babelChannel=ttt10");
        } else if (name.equals("开学充电站")) {
            return new PlayGameTask().初始化参数("开学充电站", "1E1xVyqw", "https://h5.m.jd.com/babelDiy/Zeus/2zW4dcRWBnTu3FxXJysiFRHAhkZm/index.html?babelChannel=ttt1");
        } else if (name.equals("天天赚京豆")) {
            return new PlayGameTask().初始化参数("天天赚京豆", "1E1xZy6s", "https://h5.m.jd.com/babelDiy/Zeus/6Z5oyrCaX6U7cZw8eNKABiYKKXx/index.html?babelChannel=ttt2");
        } else if (name.equals("海信超级品牌日")) {
            return new SuperBrandDayTask().初始化参数("海信超级品牌日", new String[]{"100011951812", "100008847233", "100015417592"}, "04405074", "2vSNXCeVuBy8mXTL2hhG3mwSysoL", "1411763", "https://h5.m.jd.com/babelDiy/Zeus/2PTXhrEmiMEL3mD419b8Gn9bUBiJ/index.html?babelChannel=ttt2");
        } else if (name.equals("爱淘金承诺")) {
            return new AiTaoPromiseTask();
        } else if (name.equals("领京豆")) {
            return new LingJingBeanTask();
        } else if (name.equals("京东手机狂欢城")) {
            return new JdMobileHappyCityTask();
        } else if (name.equals("虎娃迎福")) {
            return new PlayGameTask().初始化参数("虎娃迎福", "1GVJWyqg", "https://h5.m.jd.com/babelDiy/Zeus/3DrSBr56ErsVxzB6KWg2jYydduTs/index.html?babelChannel=ttt1");
        } else if (name.equals("年味之旅")) {
            return new PlayGameTask().初始化参数("年味之旅", "1GVFUx6g", "https://h5.m.jd.com/babelDiy/Zeus/Yk1NhYbyEAwUuJG3Vfa6KvEcgA5/index.html?babelChannel=ttt4");
        }
        // Any name without a branch falls back to a BlankTask carrying that name, so callers never
        // get null. This includes names listed in 初始化, such as 东东福利屋.
        return new BlankTask().初始化参数(name);
    }

    /**
     * Checks every character against the ten ASCII digits. An empty string returns true and "12a"
     * returns false. The loop does not stop at the first mismatch.
     */
    public static boolean isNumeric(String str) {
        boolean b = true;
        for (int i = 0; i < str.length(); i++) {
            if (!"0123456789".contains(TextUtil.取文本中间(str, i, 1))) {
                b = false;
            }
        }
        return b;
    }

    public static String getUserAgent(Context context) {
        String userAgent;
        // Uses the WebView default agent where the API level allows it. If that call throws, it
        // falls back to the JVM "http.agent" property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
