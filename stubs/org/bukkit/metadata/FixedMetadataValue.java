// Bukkit stand-in: a value kept on an entity under a key.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
	public FixedMetadataValue(JavaPlugin owner, Object value) {}
}
