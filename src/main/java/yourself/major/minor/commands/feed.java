/*
 * Handles the feed command with one name. A permitted player, or any non-player sender, sets that
 * online player's food level to 20, which is a full hunger bar. A player without yourself.feed has
 * their own food level set to 0 instead, and the target is left untouched. Names not found online
 * get the configured not-online message.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class feed implements CommandExecutor{

  public static yourself_2 pl = yourself_2.instance;

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
	  Logger log = Bukkit.getLogger();
	  if(sender instanceof Player){
      if (args.length == 1){
          Player p = (Player) sender;
          // getPlayer can match a partial name, so "ste" may pick an online player whose name
          // starts with those letters.
          Player p2 = Bukkit.getPlayer(args[0]);
          if(p2 == null){
              p.sendMessage(args[0] + " " + pl.getConfig().getString("messages.not-online"));
              return true;
          }
          if(p.hasPermission("yourself.feed")){
          	p2.setFoodLevel(20);
              log.info("Fed player " + p2.getDisplayName());
              sender.sendMessage("§cFed player " + p2.getDisplayName());
          }else{
          	// Without permission the sender is starved instead
          	p.setFoodLevel(0);
              log.info("Made player " + p.getDisplayName() + " hungry.");
          }
          return true;
      }else{
          sender.sendMessage("Too much/less arguments.");
      }
	  }else{
		  if (args.length == 1){
		Player p2 = Bukkit.getPlayer(args[0]);
		if(p2 == null){
			log.info(args[0] + " " + pl.getConfig().getString("messages.not-online"));
			return true;
		}
		p2.setFoodLevel(20);		
		log.info("Fed player " + p2.getDisplayName());
		return true;
		  }else{
			  log.info("Too much/less arguments.");
			  
		  }
	  }
      // Reached after a wrong argument count from either kind of sender. The player path has
      // already sent its own message before falling through. The false return makes Bukkit show
      // the usage as well.
      return false;
  }
}
