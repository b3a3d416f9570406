/*
 * Reports the plugin version taken from the description given to the constructor. Players need
 * yourself.version to see it in chat; without it they get the info-no-perm message. Non-player
 * senders have it written to the server log. Arguments are ignored, and every path returns true.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

import yourself.major.minor.yourself_2;

public class info implements CommandExecutor {

    public static yourself_2 pl = yourself_2.instance;
    
    /**
     * Kept from construction so that each call reads the version from it.
     */
    private PluginDescriptionFile description;
    
    public info(PluginDescriptionFile description){
    	this.description = description;
    }
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
        Logger log = Bukkit.getLogger();
        if(sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("yourself.version")){
    			sender.sendMessage("[Yourself] Plugin version " + description.getVersion());
    			sender.sendMessage("[Yourself] Have fun with this :3");
    		}else{
            sender.sendMessage(pl.getConfig().getString("messages.info-no-perm"));
            }
        	return true;
        }else{
    		log.info("[Yourself] Plugin version " + description.getVersion());
    		log.info("[Yourself] Have fun with this :3");
    		return true;
        }
	}

}
