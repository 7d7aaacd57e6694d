package cntv.sdk.player.code;

/**
 * Thrown when no kernel factory is configured for the kernel type asked for.
 */
public class PlayerCreatException extends RuntimeException {
    public PlayerCreatException(String message) {
        super(message);
    }
}
