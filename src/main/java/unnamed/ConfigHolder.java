/*
 * Wraps one ConfigData value in a final field set once by the constructor.
 */
package unnamed;

public class ConfigHolder 
{
    public final ConfigData config;

 
    public ConfigHolder(ConfigData config)
    {
    	this.config = config;
    }
}
