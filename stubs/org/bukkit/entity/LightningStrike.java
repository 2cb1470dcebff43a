// Stand-in for Bukkit's LightningStrike.
package org.bukkit.entity;

import org.bukkit.Location;

public class LightningStrike{
	final Location at;

	public LightningStrike(Location at){
		this.at = at;
	}
	public Location getLocation(){
		// Returns the same object on every call, unlike Bukkit, which returns a copy.
		return at;
	}
}
