/*
 * Runs one account's daily sign-ins across a fixed list of activity pages in two phases, each step
 * started by the response to the one before. Phase one walks supermarketParams with paramCursor.
 * It fetches each page (id 40112) and pulls sign parameters into executeTasks, or adds an empty
 * entry for pages already marked done today. Phase two walks executeTasks with taskCursor and
 * sends either a userSign POST (401) or a three-step turn-card sequence (50014, 500141, 50013),
 * moving on after an 800 ms delay. Only one request is in flight at a time, because Onfanhui
 * dispatches on the request id and issues the next call, so both cursors are state shared between
 * the request builders and that callback.
 */
package com.lormemex.dftb.jingdong.cjc81;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lormemex.dftb.jingdong.cj.Okjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cj.OnOkjdqdcjqdjk;
import com.lormemex.dftb.jingdong.okJingdongManager;
import com.lormemex.zsq.net.Oknet;
import com.lormemex.zsqdlb.toos.TextUtil;
import com.lormemex.zsqdlb.toos.CodecUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupermarketSignTask implements Okjdqdcjqdjk, Onyoukufanhui2 {
    public String zhanghutxt;
    /**
     * When true, this class's 取网页源码 returns without sending and the delayed handlers stop
     * advancing, so setting it halts the chain at the next step.
     */
    public boolean 空闲 = false;
    public String 昵称txt;
    public String 头像txt;
    public String 京豆txt;

    public String Cookietxt;

    public OnOkjdqdcjqdjk mOn京东手机签到;
    public Context mContext;

    /**
     * Index into supermarketParams during phase one; the 40112 handler reads it for the page name,
     * so it must not move until that response is handled.
     */
    int paramCursor;
    /**
     * Index into executeTasks during phase two; every response handler reads it to name the
     * current entry and to set its done-today flag.
     */
    int taskCursor;
    /**
     * Accumulated output, one message per line, sent whole to the listener on each 输出 call.
     */
    String logText = "";
    List<SupermarketItem> supermarketParams;
    /**
     * One JSON object per page in supermarketParams order, with keys name, signId, ruleSrv,
     * enActK, turnTableId and isFloatLayer.
     */
    JSONArray executeTasks;
    public String pidtxt;

    @Override
    public void okjdfx(Context mContext, String nicknameTxt, String avatarTxt,String beanTxt,
                               String cookieTxt,String zhanghutxt,String pidtxt, OnOkjdqdcjqdjk listener) {
        this.mContext = mContext;
        this.昵称txt = nicknameTxt;
        this.头像txt = avatarTxt;
        this.京豆txt = beanTxt;
        this.Cookietxt = cookieTxt;
        this.zhanghutxt = zhanghutxt;
        this.pidtxt = pidtxt;
        this.mOn京东手机签到 = listener;
    }

    @Override
    public void set空闲(boolean idle) {
        this.空闲 = idle;
    }

    @Override
    public void 开始签到() {
        supermarketParams = new ArrayList<>();
        supermarketParams.add(new SupermarketItem("平价菜场签到","https://pro.m.jd.com/mall/active/Wcu2LVCFMkBP3HraRvb7pgSpt64/index.html"));
        supermarketParams.add(new SupermarketItem("拍拍签到","https://pro.m.jd.com/mall/active/3S28janPLYmtFxypu37AYAGgivfp/index.html"));
        supermarketParams.add(new SupermarketItem("图书签到","https://pro.m.jd.com/mall/active/3SC6rw5iBg66qrXPGmZMqFDwcyXi/index.html"));
        supermarketParams.add(new SupermarketItem("女装签到","https://prodev.m.jd.com/mall/active/DpSh7ma8JV7QAxSE2gJNro8Q2h9/index.html"));
        supermarketParams.add(new SupermarketItem("珠宝签到","https://pro.m.jd.com/mall/active/zHUHpTHNTaztSRfNBFNVZscyFZU/index.html"));
        supermarketParams.add(new SupermarketItem("鞋靴签到","https://pro.m.jd.com/mall/active/4RXyb1W4Y986LJW8ToqMK14BdTD/index.html"));
        supermarketParams.add(new SupermarketItem("箱包签到","https://pro.m.jd.com/mall/active/ZrH7gGAcEkY2gH8wXqyAPoQgk6t/index.html"));
        supermarketParams.add(new SupermarketItem("电竞签到","https://pro.m.jd.com/mall/active/CHdHQhA5AYDXXQN9FLt3QUAPRsB/index.html"));
        executeTasks = new JSONArray();
        paramCursor = 0;
        获取超市签到参数();
    }

    /**
     * Recurses directly past pages already done today and otherwise waits for the 40112 response;
     * once paramCursor reaches the list size it resets taskCursor and starts phase two.
     */
    public void 获取超市签到参数(){
        if(paramCursor<supermarketParams.size()){
            String[] guanlian ={"Cookie" ,"Referer"};
            String[] guanlianzhi ={Cookietxt, "https://lottery.jd.com"};
            // The done-today key is "京东超市签到" plus the page name, the same key that Onfanhui sets
            // after a successful sign.
            if(okJingdongManager.get今天已领取(pidtxt, "京东超市签到"+supermarketParams.get(paramCursor).名称)){
                // 今天已领取，加入空参数后跳过
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", supermarketParams.get(paramCursor).名称);
                    jsonObject.put("signId", "" );
                    jsonObject.put("ruleSrv", "");
                    jsonObject.put("enActK", "");
                    jsonObject.put("turnTableId", "");
                    jsonObject.put("isFloatLayer", false);
                    executeTasks.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The placeholder keeps executeTasks in step with supermarketParams; phase two
                // skips it through the same done-today check.
                paramCursor++;
                获取超市签到参数();
            }else {
                // The chain continues only when a response with id 40112 reaches Onfanhui, which
                // stores the parameters and advances paramCursor.
                mOn京东手机签到.取网页源码(40112, supermarketParams.get(paramCursor).url, null, guanlian, guanlianzhi, "UTF-8", 5000, "GET", true);
            }
        }else {
            taskCursor=0;

            执行京东超市签到();
        }
    }

    public void 执行京东超市签到() {
        if(taskCursor<executeTasks.length()){
            String[] guanlian ={"Cookie" ,"Referer"};
            String[] guanlianzhi ={Cookietxt, "https://pro.m.jd.com/mall/active/aNCM6yrzD6qp1Vvh5YTzeJtk7cM/index.html"};
            // Entries marked done, including any marked during this run, are skipped by recursion
            // without any request or delay.
            if (okJingdongManager.get今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"))){
                taskCursor++;
                执行京东超市签到();
                return;
            }
            // The sign body nests params as a serialized string inside postData, which is then
            // URL-encoded: signBody becomes "body=<encoded JSON>&client=wh5&clientVersion=1.0.0".
            JSONObject postData = new JSONObject();
            try{
                JSONObject params = new JSONObject();
                params.put("enActK",executeTasks.optJSONObject(taskCursor).optString("enActK"));
                params.put("isFloatLayer",executeTasks.optJSONObject(taskCursor).optBoolean("isFloatLayer",false));
                params.put("ruleSrv",executeTasks.optJSONObject(taskCursor).optString("ruleSrv"));
                params.put("signId",executeTasks.optJSONObject(taskCursor).optString("signId"));

                JSONObject riskParam = new JSONObject();
                postData.put("params",params.toString());
                postData.put("riskParam",riskParam);
                postData.put("siteClient","android");
                postData.put("mitemAddrId","");
                JSONObject geo = new JSONObject();
                geo.put("lng","");
                geo.put("lat","");
                postData.put("geo",geo);
                postData.put("addressId","");
                postData.put("posLng","");
                postData.put("posLat","");
                postData.put("focus","");
                postData.put("innerAnchor","");
                postData.put("cv","2.0");
            }catch (JSONException e){
                e.printStackTrace();
            }

            String body = postData.toString();
            String signBody = "body="+CodecUtil.URL编码(body,"utf-8")+"&client=wh5&clientVersion=1.0.0";
            // 没有signId时走翻牌签到接口
            if (executeTasks.optJSONObject(taskCursor).optString("signId").length()==0) {
                String[] guanlian1 ={"Cookie" ,"Referer","Content-Type"};
                String[] guanlianzhi1 ={Cookietxt, "https://pro.m.jd.com/mall/active/aNCM6yrzD6qp1Vvh5YTzeJtk7cM/index.html","application/x-www-form-urlencoded"};
                String turnCardBody = "turnTableId="+executeTasks.optJSONObject(taskCursor).optString("turnTableId");
                // This goes through this class's own 取网页源码, which builds Ok302ys with this object
                // as the receiver, and is skipped while 空闲 is set; its reply id 50014 starts the
                // turn-card sequence.
                取网页源码(50014, "https://jdjoy.jd.com/api/turncard/channel/detail?turnTableId="+executeTasks.optJSONObject(taskCursor).optString("turnTableId")+"&invokeKey=yPsq1PHN", turnCardBody.getBytes(), guanlian1, guanlianzhi1, "utf-8", 10000, "OPTIONS", true);

            }else{
                // The reply with id 401 is handled in Onfanhui, which logs the result and
                // schedules the next entry.
                mOn京东手机签到.取网页源码(401,"https://api.m.jd.com/client.action?functionId=userSign",signBody.getBytes(),guanlian,guanlianzhi,"utf-8",10000,"POST",true);
            }
        }else {
            // Reached once taskCursor passes the last entry; 完毕 tells the listener the whole run
            // is over.
            输出("领取完毕");
            mOn京东手机签到.完毕();
        }
    }

    /**
     * Returns silently when 空闲 is true; otherwise Ok302ys carries msgid so the response can be
     * told apart in Onfanhui.
     */
    public void 取网页源码(int msgid, String url, byte[] bytes, String[] guanlian, String[] guanlianzhi, String utf8, int timeout, String post, boolean isMobile) {
        if (空闲) {
            return;
        }
        new Ok302ys(msgid, url, bytes, guanlian, guanlianzhi, utf8, timeout, this, post, isMobile);
    }

    /**
     * Standalone check-in whose 40113 reply logs the result and calls 完毕 itself, without touching
     * either cursor.
     */
    public void 京东国际签到(){
        String[] guanlian ={"Cookie","Referer"};
        String[] guanlianzhi ={Cookietxt, "https://pro.m.jd.com/mall/active/aNCM6yrzD6qp1Vvh5YTzeJtk7cM/index.html"};
        mOn京东手机签到.取网页源码(40113, "https://api.m.jd.com/client.action?functionId=checkin&body={}&clientVersion=6.6.1&appid=JDGlobalShopping", "".getBytes(),guanlian, guanlianzhi, "utf-8",10000,"GET", true);
    }

    @Override
    public void Onfanhui(Oknet oknet) {
        String fanhui = oknet.源码;
        int id = oknet.getId();
        if(id==401){
            try {
                JSONObject json = new JSONObject(fanhui);
                // A present awardList means the sign went through: the first award text is logged
                // if any exist, and the page is marked done either way.
                if(!json.isNull("awardList")){
                    if(json.getJSONArray("awardList").length()>0){
                        输出(executeTasks.optJSONObject(taskCursor).optString("name")+"-"+json.getString("btnText")+"获得"+ json.getJSONArray("awardList").getJSONObject(0).getString("text"));
                    }else {
                        输出(executeTasks.optJSONObject(taskCursor).optString("name")+"-"+json.getString("btnText")+json.optString("noAwardTxt"));
                    }
                    okJingdongManager.set今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"));
                }else{
                    // Without awardList, the page is marked done only for these two sign texts; a
                    // missing subCodeMsg throws and ends in the 签到失败 message.
                    if(json.optString("signText").equals("已签到")||json.optString("signText").equals("签到成功")){
                        okJingdongManager.set今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"));
                    }
                        输出( executeTasks.optJSONObject(taskCursor).optString("name")+"-"+json.getString("subCodeMsg")+json.optString("noAwardTxt"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                输出( executeTasks.optJSONObject(taskCursor).optString("name")+"-签到失败");
            }
            // A no-argument Handler binds to the current thread's Looper, so this callback must
            // run on a looper thread. The 800 ms delay spaces the requests, and 空闲 is checked
            // again when it fires.
            new Handler(){
                @Override
                public void handleMessage(Message msg){
                    if(!空闲) {
                        taskCursor++;
                        执行京东超市签到();
                    }
                }
            }.sendEmptyMessageDelayed(0,800);
        }
        if(id==40113){
            try {
                JSONObject json = new JSONObject(fanhui);
                // Falls back in three steps: title with bean amount, then title only, then
                // result.message; if even that is missing, the outer catch logs the failure.
                try {
                    输出("京东国际-"+json.getJSONObject("result").getString("checkinTitle")+"获得"+json.getJSONObject("result").getString("jdBeanAmount")+"京豆");
                }catch (Exception e){
                    e.printStackTrace();
                    try {
                        输出("京东国际-"+json.getJSONObject("result").getString("checkinTitle"));
                    }catch (Exception e1){
                        e1.printStackTrace();
                        输出("京东国际-"+json.getJSONObject("result").getString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                输出( "京东国际-签到失败");
            }
            // The run always finishes after this reply, whether the parse succeeded or not.
            输出("领取完毕");
            mOn京东手机签到.完毕();
        }
        if(id==40112){
            // 从活动页面源码中提取签到参数
            String signId = TextUtil.取中间文本(fanhui,"\\\"signId\\\":\\\"","\\\"");
            String ruleSrv = TextUtil.取中间文本(fanhui,"\\\"ruleSrv\\\":\\\"","\\\"");
            String enActK = TextUtil.取中间文本(fanhui,"\\\"enActK\\\":\\\"","\\\"");
            String isFloatLayer = TextUtil.取中间文本(fanhui,"\\\"isFloatLayer\\\":",",");
            String turnTableId = TextUtil.取中间文本(fanhui,"turnTableId\":\"","\"");
            try {
                // When the embedded page data parses, every floor with template signIn overwrites
                // the three values, so the last such floor wins.
                JSONArray floorList = new JSONObject(TextUtil.取中间文本(fanhui,"__react_data__ = ","}());")).getJSONObject("activityData").getJSONArray("floorList");
                for(int i =0;i<floorList.length();i++){
                    if(floorList.getJSONObject(i).optString("template").equals("signIn")){

                        String paramsText;
                        try{
                            // Prefers signInfos.params and falls back to the floor's own params
                            // field.
                            paramsText = floorList.getJSONObject(i).getJSONObject("signInfos").getString("params");
                        }catch (Exception e){
                            e.printStackTrace();
                            paramsText = floorList.getJSONObject(i).getString("params");
                        }
                        JSONObject signParams = new JSONObject(paramsText);
                        signId = signParams.getString("signId");
                        ruleSrv = signParams.getString("ruleSrv");
                        enActK = signParams.getString("enActK");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", supermarketParams.get(paramCursor).名称);
                jsonObject.put("signId", signId);
                jsonObject.put("ruleSrv", ruleSrv);
                jsonObject.put("enActK", enActK);
                jsonObject.put("turnTableId", turnTableId);
                // isFloatLayer is true only when the extracted text is exactly "true"; an empty
                // match gives false.
                jsonObject.put("isFloatLayer", isFloatLayer.equals("true"));
                executeTasks.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Advancing only here and at the done-today skip keeps exactly one executeTasks entry
            // per page.
            paramCursor++;
            获取超市签到参数();
        }
        if(id==50014){
            // Second turn-card step: a GET of the channel detail with id 500141, whose reply
            // triggers the actual sign.
            String[] guanlian1 ={"Cookie" ,"Referer","Content-Type"};
            String[] guanlianzhi1 ={Cookietxt, "https://pro.m.jd.com/mall/active/aNCM6yrzD6qp1Vvh5YTzeJtk7cM/index.html","application/x-www-form-urlencoded"};
            String turnCardBody = "turnTableId="+executeTasks.optJSONObject(taskCursor).optString("turnTableId")+"&invokeKey=yPsq1PHN";
            mOn京东手机签到.取网页源码(500141, "https://jdjoy.jd.com/api/turncard/channel/detail?turnTableId="+executeTasks.optJSONObject(taskCursor).optString("turnTableId")+"&invokeKey=yPsq1PHN", turnCardBody.getBytes(), guanlian1, guanlianzhi1, "utf-8", 10000, "GET", true);
        }
        if(id==500141){
            // Third step posts the form body to the sign endpoint; its reply id 50013 is the one
            // that logs the result and advances.
            String[] guanlian2 ={"Cookie" ,"Referer","Content-Type"};
            String[] guanlianzhi2 ={Cookietxt, "https://pro.m.jd.com/mall/active/aNCM6yrzD6qp1Vvh5YTzeJtk7cM/index.html","application/x-www-form-urlencoded"};
            String turnCardBody = "turnTableId="+executeTasks.optJSONObject(taskCursor).optString("turnTableId")+"&invokeKey=yPsq1PHN";
            mOn京东手机签到.取网页源码(50013, "https://jdjoy.jd.com/api/turncard/channel/sign", turnCardBody.getBytes(), guanlian2, guanlianzhi2, "utf-8", 10000, "POST", true);
        }
        if(id==50013){
            try {
                JSONObject jsonObject = new JSONObject(fanhui);
                try{
                    // On signSuccess, logs the reward name and bean quantity and marks the page
                    // done.
                    if(jsonObject.getJSONObject("data").getBoolean("signSuccess"))  {
                        输出(executeTasks.optJSONObject(taskCursor).optString("name") +"-"+ jsonObject.getJSONObject("data").optString("rewardName") + jsonObject.getJSONObject("data").optString("jdBeanQuantity"));
                        okJingdongManager.set今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"));
                    }else {
                        // A failure whose message contains "今天已经签" still marks the page done, so
                        // later runs today skip it.
                        if(jsonObject.getString("errorMessage").contains("今天已经签")){
                            okJingdongManager.set今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"));
                        }
                        输出(executeTasks.optJSONObject(taskCursor).optString("name") +"-"+ jsonObject.getString("errorMessage"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(jsonObject.getString("errorMessage").contains("今天已经签")){
                        okJingdongManager.set今天已领取(pidtxt, "京东超市签到"+executeTasks.optJSONObject(taskCursor).optString("name"));
                    }
                    输出(executeTasks.optJSONObject(taskCursor).optString("name") +"-"+ jsonObject.getString("errorMessage"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                输出( executeTasks.optJSONObject(taskCursor).optString("name")+"-签到失败");
            }
            // Same delayed advance as the 401 branch, so both sign paths move taskCursor one step
            // per entry.
            new Handler(){
                @Override
                public void handleMessage(Message msg){
                    if(!空闲) {
                        taskCursor++;
                        执行京东超市签到();
                    }
                }
            }.sendEmptyMessageDelayed(0,800);
        }

    }

    public void 输出(String s){
        // Any message containing 风控 is replaced by a fixed text before it is logged; each entry is
        // appended after a newline except the first.
        if(s.contains("风控")){
            s="您与红包擦肩而过";
        }
        if(logText.length()==0){
            logText = s;
        }else {
            logText = logText+"\n"+s;
        }
        mOn京东手机签到.输出(logText);
    }
}
