/*
 * A plain IOException subtype with no fields, told apart only by its type.
 */
package cntv.sdk.player.http;

import java.io.IOException;

public class NoSuccessfulException extends IOException {
}
