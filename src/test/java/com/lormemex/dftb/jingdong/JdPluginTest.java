package com.lormemex.dftb.jingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lormemex.dftb.jingdong.cjc81.BlankTask;
import com.lormemex.dftb.jingdong.cjc81.Okjdqdcjz2;
import com.lormemex.dftb.jingdong.cjc81.PlayGameTask;
import com.lormemex.dftb.jingdong.cjc81.SupermarketSignTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JdPluginTest {
    @Test
    public void catalogueListsTasksAndWindowsAndHandsOutTasks() {
        Okjdqdcjz2 catalogue = new Okjdqdcjz2();
        catalogue.初始化();
        assertTrue(catalogue.get可签到列表().contains("领京豆"));
        // its end time is past
        assertFalse(catalogue.get可签到列表().contains("京东手机狂欢城"));
        // Three windows at the default version code.
        assertEquals(3, catalogue.get可签到京东窗口().size());
        assertTrue(catalogue.get京东任务("京东超市签到") instanceof SupermarketSignTask);
        assertTrue(catalogue.get京东任务("东东焕新家") instanceof PlayGameTask);
        assertEquals(BlankTask.class, catalogue.get京东任务("没有的任务").getClass());
        // each listed task is the one of its name
        for (String name : catalogue.get可签到列表()) {
            // Every listed task must be a BlankTask or a subclass of it, or this cast throws.
            assertEquals(name, ((BlankTask) catalogue.get京东任务(name)).名称);
        }

        Application app = RuntimeEnvironment.getApplication();
        // With version code 232 and a fresh 初始化, the window list is empty. The windows depend on
        // the installed version, and 初始化 reads it again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 232;
        catalogue.初始化();
        assertTrue(catalogue.get可签到京东窗口().isEmpty());
    }

    @Test
    public void unknownTaskSaysSoAndEnds() throws Exception {
        Okjdqdcjz2 catalogue = new Okjdqdcjz2();
        catalogue.初始化();
        // An unknown name gets a BlankTask whose whole output is this one line. It must still call
        // 完毕, or runTask would never return.
        assertEquals("暂无此任务：没有的任务", new JdPluginStart().runTask(catalogue, "没有的任务", false));
    }

    @Test
    public void supermarketSignsEveryPageOnceADay() throws Exception {
        Okjdqdcjz2 catalogue = new Okjdqdcjz2();
        catalogue.初始化();
        JdPluginStart start = new JdPluginStart();
        String first = start.runTask(catalogue, "京东超市签到", false);
        // the turn card's first request, sent by the task itself, reaches the stand-in too
        assertTrue(start.jd.requests.toString(), start.jd.requests.contains("OPTIONS /api/turncard/channel/detail"));
        String[] lines = first.split("\n");
        // Eight page lines, then 领取完毕 as the ninth (index 8).
        assertEquals(9, lines.length);
        assertTrue(first, lines[0].startsWith("平价菜场签到-签到成功获得"));
        // the page without signId signs through the turn card
        assertTrue(first, lines[1].matches("拍拍签到-京豆\\d"));
        assertEquals("领取完毕", lines[8]);
        assertEquals("领取完毕", new JdPluginStart().runTask(catalogue, "京东超市签到", false));
    }
}
