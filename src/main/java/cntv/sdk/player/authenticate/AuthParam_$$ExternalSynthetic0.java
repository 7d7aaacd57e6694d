/*
 * Declares an empty public class with no fields or methods.
 */
package cntv.sdk.player.authenticate;

public class AuthParam_$$ExternalSynthetic0 {}
