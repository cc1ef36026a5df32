/*
 * A pushed message: its type string and a map of named variables for its content; the getter
 * returns that map itself.
 */
package com.lantator.www.seller.android.bean;

import java.util.Map;

public class NotificationBean extends BaseModel {

    private String pushMsgType;
    private Map<String, String> contentVariablesMap;

    public String getPushMsgType() {
        return pushMsgType;
    }

    public Map<String, String> getContentVariablesMap() {
        return contentVariablesMap;
    }

}
