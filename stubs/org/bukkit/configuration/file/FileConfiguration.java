// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration{
	final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}
	<T> T get(String key, Class<T> type, T def){
		Object v = values.get(key);
		return type.isInstance(v) ? type.cast(v) : def;
	}
	public boolean getBoolean(String key, boolean def){
		return get(key, Boolean.class, def);
	}
	public int getInt(String key, int def){
		return get(key, Integer.class, def);
	}
	/**
	 * An integer such as 1 gives the default here. Bukkit's getDouble converts any number to a
	 * double.
	 */
	public double getDouble(String key, double def){
		return get(key, Double.class, def);
	}
	public boolean isDouble(String key){
		return values.get(key) instanceof Double;
	}
	public String getString(String key, String def){
		return get(key, Object.class, def).toString();
	}
	public List<?> getList(String key){
		return get(key, List.class, null);
	}
	public List<String> getStringList(String key){
		return get(key, List.class, new ArrayList<String>());
	}
}
