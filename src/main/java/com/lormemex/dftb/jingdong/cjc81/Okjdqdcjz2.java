package com.lormemex.dftb.jingdong.cjc81;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lormemex.dftb.jingdong.okjdfx;
import com.lormemex.dftb.jingdong.cj.Okjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cj.Okjdqdcjzjk2;
import com.lormemex.dftb.jingdong.cj.OkcjActivity;
import com.lormemex.zsqdlb.toos.TextUtil;
import com.lormemex.zsqdlb.toos.TimeUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Task lists and task creation go to an Okjdqdcjz built in 初始化. 初始化 must run before the delegating
 * getters, or mTaskManager is still null.
 */
public class Okjdqdcjz2 implements Okjdqdcjzjk2 {
    List<String> 窗口名称类 = new ArrayList<>();
    Okjdqdcjz mTaskManager;

    @Override
    public void 初始化() {

        窗口名称类 = new ArrayList<>();
        // A package that is not installed reports version 0, so no windows are listed.
        if (取应用版本2(OkGo.getInstance().getContext(), "com.lormemex.dftb") >= 233) {
            // Each entry has the form "image URL|window name|button text". The middle field must
            // match a name checked in get京东窗口.
            窗口名称类.add("http://img.alicdn.com/i5/O1CN01WkvzaR22lKWOoSIdT_!!6000000007160-2-ampmedia.png|种豆得豆好友助力|进入活动");
            窗口名称类.add("http://img.alicdn.com/i7/O1CN01C48TVl1q6m3kZKpw6_!!6000000005447-2-ampmedia.png|京东农场好友助力|进入活动");
            窗口名称类.add("http://img.alicdn.com/i6/O1CN01N4Syal1V8y1hPQpGL_!!6000000002609-2-ampmedia.png|京喜农场好友助力|进入活动");
            if (TimeUtil.取现行时间戳() < 1636732800) {
                窗口名称类.add("http://img.alicdn.com/i5/O1CN01JAVW7a20jq0cuzQqC_!!6000000006886-2-ampmedia.png|手机狂欢城抽奖|进入活动");

            }
        }

        mTaskManager = new Okjdqdcjz();
        mTaskManager.初始化();
    }

    @Override
    public List<String> get可签到列表() {
        return mTaskManager.get可签到列表();
    }

    @Override
    public List<String> get可签到列表类() {
        return mTaskManager.get可签到列表类();
    }

    @Override
    public okjdfx get京东分享() {
        return new okjdfxrw5();
    }

    @Override
    public Okjdqdcjqdjk get京东任务(String name) {
        return mTaskManager.get京东任务(name);
    }


    public static boolean isNumeric(String str) {
        boolean b = true;
        for (int i = 0; i < str.length(); i++) {
            if (!"0123456789".contains(TextUtil.取文本中间(str, i, 1))) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public OkcjActivity get京东窗口(String name) {
        // Every call rebuilds both the window list and the task manager.
        初始化();
        if (name.equals("种豆得豆好友助力")) {
            return new PlantBeanHelpWindow();
        }
        if (name.equals("京东农场好友助力")) {
            return new JdFarmHelpWindow();
        }
        if (name.equals("京喜农场好友助力")) {
            return new JdJingxiFarmHelpWindow();
        }
        if (name.equals("手机狂欢城抽奖")) {
            return new MobileHappyCityLotteryWindow();
        }
        return new BlankWindow();

    }

    @Override
    public List<String> get可签到京东窗口() {
        return 窗口名称类;
    }

    public static int 取绝度像素(Context context, int dips) {    //dip=dp
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dips * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int 取应用版本2(Context context, String packName) {
        try {
            return context.getPackageManager().getPackageInfo(packName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
