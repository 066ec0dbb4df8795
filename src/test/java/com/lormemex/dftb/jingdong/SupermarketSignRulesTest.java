package com.lormemex.dftb.jingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lormemex.dftb.jingdong.cj.OnOkjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cjc81.SupermarketSignTask;
import com.lormemex.zsq.net.Oknet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the supermarket sign-in, with a host that answers each request at once: every page
 * carries sign parameters, every userSign gets signReply.
 */
@RunWith(RobolectricTestRunner.class)
public class SupermarketSignRulesTest implements OnOkjdqdcjqdjk {
    /**
     * Answer to msgid 40112: a floorList whose signIn floor carries params as a JSON string
     * holding signId, ruleSrv and enActK.
     */
    static final String PAGE = "window.__react_data__ = {\"activityData\":{\"floorList\":[{\"template\":\"signIn\","
            + "\"params\":\"{\\\"signId\\\":\\\"s1\\\",\\\"ruleSrv\\\":\\\"r1\\\",\\\"enActK\\\":\\\"k1\\\"}\"}]}}}());";
    SupermarketSignTask task = new SupermarketSignTask();
    List<String> urls = new ArrayList<>();
    String signReply = "{\"btnText\":\"签到成功\",\"awardList\":[{\"text\":\"1京豆\"}]}";
    String output = "";
    boolean done;

    String run() {
        task.okjdfx(RuntimeEnvironment.getApplication(), "", "", "", "pt_key=k;", "", "pid", this);
        task.开始签到();
        // Replies come back inside 取网页源码 itself, so looper time only drives the task's delayed
        // steps.
        while (!done) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return output;
    }

    @Override
    public void 取网页源码(int msgid, String url, byte[] bytes, String[] guanlian, String[] guanlianzhi,
                       String charset, int timeout, String method, boolean isMobile) {
        urls.add(url);
        // Answers before returning, so the task gets each reply while still inside its own request
        // call.
        task.Onfanhui(new Oknet(msgid, msgid == 40112 ? PAGE : signReply));
    }

    @Override
    public void 完毕() {
        done = true;
    }

    @Override
    public void 输出(String text) {
        output = text;
    }

    @Test
    public void entryClaimedTodayIsSkippedInBothPhases() {
        okJingdongManager.set今天已领取("pid", "京东超市签到图书签到");
        String text = run();
        // The claimed entry sends neither its page request nor its sign request.
        assertEquals(14, urls.size());
        assertFalse(String.valueOf(urls), String.valueOf(urls).contains("3SC6rw5iBg66qrXPGmZMqFDwcyXi"));
        assertFalse(text, text.contains("图书签到"));
        assertTrue(text, text.startsWith("平价菜场签到-签到成功获得1京豆\n拍拍签到-签到成功获得1京豆\n女装签到"));
        // Entries signed in this run are stored as claimed under pid and "京东超市签到" plus the entry
        // name.
        assertTrue(okJingdongManager.get今天已领取("pid", "京东超市签到电竞签到"));
    }

    @Test
    public void replyWithoutAwardListClaimsOnlyWhenSigned() {
        // Without awardList the line shows subCodeMsg. A signText of 已签到 still counts as a claim.
        signReply = "{\"signText\":\"已签到\",\"subCodeMsg\":\"今天已签到\"}";
        assertTrue(run().startsWith("平价菜场签到-今天已签到\n"));
        assertTrue(okJingdongManager.get今天已领取("pid", "京东超市签到平价菜场签到"));
    }

    @Test
    public void lineWithRiskControlIsReplacedAndNotClaimed() {
        // An empty signText with a risk-control message gives the fixed line in place of the entry
        // line and makes no claim.
        signReply = "{\"signText\":\"\",\"subCodeMsg\":\"风控拦截\"}";
        assertTrue(run().startsWith("您与红包擦肩而过\n您与红包擦肩而过\n"));
        assertFalse(okJingdongManager.get今天已领取("pid", "京东超市签到平价菜场签到"));
    }

    @Test
    public void failingReplyIsReportedAndTheRunGoesOn() {
        // An empty reply fails every entry, yet the run still reaches 领取完毕 and claims nothing.
        signReply = "";
        String text = run();
        assertTrue(text, text.startsWith("平价菜场签到-签到失败\n拍拍签到-签到失败\n"));
        assertTrue(text, text.endsWith("电竞签到-签到失败\n领取完毕"));
        assertFalse(okJingdongManager.get今天已领取("pid", "京东超市签到平价菜场签到"));
    }
}
