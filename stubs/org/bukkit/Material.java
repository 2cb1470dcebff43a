// Stand-in for Bukkit's Material: a few blocks and items with their old numeric ids.
package org.bukkit;

public enum Material{
	STONE(1), DIRT(3), APPLE(260), DIAMOND(264), DIAMOND_SWORD(276), GOLDEN_APPLE(322);

	final int id;

	Material(int id){
		this.id = id;
	}
	public boolean isBlock(){
		return id < 256;
	}
	public static Material getMaterial(int id){
		for(Material m : values()){
			if(m.id == id){
				return m;
			}
		}
		return null;
	}
}
