// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location{
	final World world;
	/**
	 * These fields are public here, unlike Bukkit's Location, which keeps x, y and z private
	 * behind getters.
	 */
	public double x, y, z;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld(){
		return world;
	}
	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
