package com.fenbetec.streamingbrowser;

/**
 * One home screen tile: the site's url, its name and the drawable id of its image.
 */
public class ModelLinks {

    String url;
    String name;
    int image;

    public ModelLinks(String url, String name, int image) {
        this.url = url;
        this.name = name;
        this.image = image;
    }
}
