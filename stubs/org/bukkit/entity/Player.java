// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player{
	final Location at;

	public Player(Location at){
		this.at = at;
	}
	// A new copy each call, since callers add to it.
	public Location getLocation(){
		return new Location(at.getWorld(), at.x, at.y, at.z);
	}
}
