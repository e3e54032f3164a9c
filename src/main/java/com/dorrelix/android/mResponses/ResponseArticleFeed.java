/*
 * Holds an article feed whose list arrives under the JSON key "items", with an error flag the
 * caller can also set.
 */
package com.dorrelix.android.mResponses;

import com.dorrelix.android.mModels.Article;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResponseArticleFeed {

    @SerializedName("error")
    private Boolean error; //Result

    /**
     * Null when "items" is absent, not an empty list.
     */
    @SerializedName("items")
    private ArrayList<Article> articles; //Articles

    public ArrayList<Article> getArticles() {
        return articles;
    }

    public Boolean getError() {
        return error;
    }

    /**
     * Lets a caller mark the response as failed after parsing.
     */
    public void setError(Boolean error) {
        this.error = error;
    }
}
