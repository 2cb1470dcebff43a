// Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	final Map<String, Object> values;

	public FileConfiguration(File file){
		try(InputStream in = new FileInputStream(file)){
			values = new Yaml().load(in);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	// The value when it is of the type asked for, else the default.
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
		List<String> list = new ArrayList<>();
		for(Object o : get(key, List.class, Collections.emptyList())){
			list.add(o.toString());
		}
		return list;
	}
}
