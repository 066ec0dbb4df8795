package com.lormemex.zsq.net;

/**
 * A network reply: the id of the request it answers and the body as text.
 */
public class Oknet {
    /**
     * Callbacks read the body straight from this field, as UpdateChecker does.
     */
    public String 源码;
    int id;

    public Oknet(int id, String 源码) {
        this.id = id;
        this.源码 = 源码;
    }

    /**
     * The id tells which request this reply answers.
     */
    public int getId() {
        return id;
    }
}
