/*
 * Room entity for one adaptive mode row, keyed by its integer id.
 */
package com.app.rtt.settings.adaptive;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AdaptiveMode {

    @PrimaryKey
    public int id;

    public int getId() {
        return id;
    }
}
