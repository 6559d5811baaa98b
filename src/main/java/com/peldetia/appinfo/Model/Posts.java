/*
 * Empty model type that declares no fields, constructors or methods.
 */
package com.peldetia.appinfo.Model;

public class Posts {
}
