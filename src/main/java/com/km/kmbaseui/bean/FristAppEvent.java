/*
 * Empty Serializable class; instances carry no data beyond their type.
 */
package com.km.kmbaseui.bean;

import java.io.Serializable;

public class FristAppEvent implements Serializable {

}
