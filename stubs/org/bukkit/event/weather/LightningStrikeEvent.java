// Stand-in for Bukkit's LightningStrikeEvent.
package org.bukkit.event.weather;

import org.bukkit.entity.LightningStrike;

public class LightningStrikeEvent{
	final LightningStrike lightning;

	public LightningStrikeEvent(LightningStrike lightning){
		this.lightning = lightning;
	}
	public LightningStrike getLightning(){
		return lightning;
	}
}
