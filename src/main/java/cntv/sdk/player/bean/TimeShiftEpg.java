package cntv.sdk.player.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The program list (EPG) of a live channel, as the EPG server answers it.
 */
public class TimeShiftEpg implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<EpgProgram> EPG;

    public List<EpgProgram> getEPG() {
        return EPG;
    }

    /**
     * The program playing at the given time (seconds or milliseconds), or null.
     */
    public EpgProgram getEpgProgram(long time) {
        if (EPG == null) {
            return null;
        }
        for (EpgProgram program : EPG) {
            if (program != null && program.isCurrentPlay(time)) {
                return program;
            }
        }
        return null;
    }
}
