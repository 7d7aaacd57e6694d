package cntv.sdk.player.base;

/**
 * The player kernels a factory can build: KOO (native, "IJK") and EXO (ExoPlayer).
 */
public enum KernelType {
    KOO_KENEL,
    EXO_KENEL
}
