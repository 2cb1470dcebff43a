// Stand-in for Bukkit's JavaPlugin: a plugin's data folder, server and settings.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public File dataFolder;
	FileConfiguration config;

	public Server getServer(){
		return Bukkit.server;
	}
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()){
			return;
		}
		dataFolder.mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Reads only the saved file and throws if it is missing. Bukkit's falls back to the defaults
	 * in the jar.
	 */
	public FileConfiguration getConfig(){
		if(config == null){
			try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
				config = new FileConfiguration(new Yaml().load(in));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	public void onEnable(){
	}
}
