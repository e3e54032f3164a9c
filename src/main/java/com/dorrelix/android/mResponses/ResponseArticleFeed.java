package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Article;

import java.util.ArrayList;

import tl.c_2;

public class ResponseArticleFeed {

    @c_2("error")
    private Boolean error; //Result

    @c_2("items")
    private ArrayList<Article> articles; //Articles

    /**
     * Returns the stored list itself, or null if no items were set.
     */
    public ArrayList<Article> getArticles() {
        return articles;
    }

    public Boolean getError() {
        return error;
    }

    /**
     * error is the only field with a setter, so it can be changed locally after the response is
     * received.
     */
    public void setError(Boolean error) {
        this.error = error;
    }
}
