/*
 * Stand-in for Google Maps' CameraUpdate (maps are plain stand-ins here): a camera move, worked out against the
 * map's view size and current camera when it is applied.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
