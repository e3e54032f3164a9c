/*
 * A chat topic from JSON with its own id, its parent's id and a name; a missing parent_id reads as
 * 0.
 */
package com.dorrelix.android.mModels;

import com.google.gson.annotations.SerializedName;

public class ChatTopic {
    @SerializedName("id")
    private int id;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }
}
