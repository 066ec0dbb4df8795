package com.lormemex.dftb.jingdong.cj;

/**
 * The host's side of a task: it performs each request and hands the reply back to the task's
 * Onfanhui, shows the output text, and learns when the task is done.
 */
public interface OnOkjdqdcjqdjk {
    /**
     * In Ok302ys, the same-named arrays are header names and values paired by index.
     */
    void 取网页源码(int msgid, String url, byte[] bytes, String[] guanlian, String[] guanlianzhi,
                String charset, int timeout, String method, boolean isMobile);

    /**
     * Called once the task has nothing more to do.
     */
    void 完毕();

    void 输出(String text);
}
