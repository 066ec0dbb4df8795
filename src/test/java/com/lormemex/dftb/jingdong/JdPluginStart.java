package com.lormemex.dftb.jingdong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lormemex.dftb.jingdong.cj.Okjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cj.OnOkjdqdcjqdjk;
import com.lormemex.dftb.jingdong.cjc81.Ok302ys;
import com.lormemex.dftb.jingdong.cjc81.Okjdqdcjz2;
import com.lormemex.dftb.jingdong.cjc81.Onyoukufanhui2;
import com.lormemex.dftb.jingdong.cjc81.SettingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import jd.JdStandInServer;

/**
 * The JD plug-in start. It does the host's part and no more: it runs the task named on the command
 * line against the JD stand-in and prints what the task says, until 完毕.
 * mvn -q test -Dtest=JdPluginStart -Dtask=京东超市签到
 */
@RunWith(RobolectricTestRunner.class)
public class JdPluginStart implements OnOkjdqdcjqdjk {
    JdStandInServer jd;
    Okjdqdcjqdjk task;
    String output = "";
    boolean done;

    @Test
    public void run() throws Exception {
        Okjdqdcjz2 catalogue = new Okjdqdcjz2();
        catalogue.初始化();
        System.out.println("任务: " + catalogue.get可签到列表());
        System.out.println("窗口: " + catalogue.get可签到京东窗口());
        runTask(catalogue, System.getProperty("task", "京东超市签到"), true);
    }

    /** Runs the named task with this as its host and returns its whole output text. */
    public String runTask(Okjdqdcjz2 catalogue, String name, boolean print) throws Exception {
        jd = JdStandInServer.start();
        SettingUtil.保存设置1(RuntimeEnvironment.getApplication(), "peizhi", "jdfuwuqi", jd.getAddress());
        output = "";
        done = false;
        int printed = 0;
        task = catalogue.get京东任务(name);
        task.okjdfx(RuntimeEnvironment.getApplication(), "示例用户", "", "0", "pt_key=example; pt_pin=example;", "example", "example", this);
        task.开始签到();
        // idleFor moves the main looper clock 100 ms so posted and delayed steps run. The short
        // sleep lets requests on other threads go on. Only 完毕 ends the loop, so a task that never
        // calls it keeps this loop running forever.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            // 输出 hands over the whole text so far, so only the part past printed is new. For
            // example, "a\n" then "a\nb\n" prints "b".
            if (print && output.length() > printed) {
                System.out.println(output.substring(printed).trim());
                printed = output.length();
            }
        } while (!done);
        jd.stop();
        return output;
    }

    /** Sends each request; the setting jdfuwuqi points Ok302ys at the stand-in. */
    @Override
    public void 取网页源码(int msgid, String url, byte[] bytes, String[] guanlian, String[] guanlianzhi,
                       String charset, int timeout, String method, boolean isMobile) {
        // The cast throws ClassCastException for a task that does not implement Onyoukufanhui2.
        new Ok302ys(msgid, url, bytes, guanlian, guanlianzhi, charset, timeout, (Onyoukufanhui2) task, method, isMobile);
    }

    @Override
    public void 完毕() {
        done = true;
    }

    @Override
    public void 输出(String text) {
        // Replaces rather than appends, because each call carries the full text.
        output = text;
    }
}
