package com.dorrobex.kahuahua.mvp.model;

/**
 * One verification step, built in code: its name, a drawable id and a progress value.
 */
public class ModelAttest {

    private String name;

    private int pic;

    private int progress;

    public ModelAttest(String name, int pic, int progress) {
        this.name = name;
        this.pic = pic;
        this.progress = progress;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }

    public int getProgress() {
        return progress;
    }
}
