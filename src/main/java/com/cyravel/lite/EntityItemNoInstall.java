package com.cyravel.lite;

/**
 * One site entry: the display name the adapters match on, and its mipmap icon.
 */
public class EntityItemNoInstall {
    private String name;
    private int image;

    public EntityItemNoInstall(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
