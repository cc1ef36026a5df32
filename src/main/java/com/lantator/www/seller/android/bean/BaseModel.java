/*
 * Empty root type that makes each bean extending it Serializable.
 */
package com.lantator.www.seller.android.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
