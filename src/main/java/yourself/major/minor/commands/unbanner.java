/*
 * Lifts a ban for the unban command. The name is first checked against online players with
 * getPlayerExact. A player who is online is reported as not banned. Only an offline record whose
 * isBanned is true gets unbanned. A player sender needs yourself.unban; without it, ban-mode
 * "true" bans the sender and anything else sends unban-no-perm. The console path has no permission
 * check and writes its results to the log.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class unbanner implements CommandExecutor{

  public static yourself_2 pl = yourself_2.instance;

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
	  Logger log = Bukkit.getLogger();
	  if(sender instanceof Player){
      if (args.length == 1){
          Player p = (Player) sender;
          Player p2 = Bukkit.getPlayerExact(args[0]);
          if(p2 == null){
          	 OfflinePlayer p2o = Bukkit.getOfflinePlayer(args[0]);	
          	 // Checking isBanned first means a name that is not banned only gets the not-banned
          	 // message. No permission or ban-mode handling applies in that case.
          	 if(p2o.isBanned()){
              if(p.hasPermission("yourself.unban")){
                  p2o.setBanned(false);
                  log.info("Unanned player " + args[0]);
                  sender.sendMessage("§cUnbanned player " + args[0]);
              }else{
              	   if(pl.getConfig().getString("ban-mode").equalsIgnoreCase("true")){
              		p.kickPlayer(pl.getConfig().getString("messages.selfban"));
              		p.setBanned(true);
              	}else{
              		sender.sendMessage(pl.getConfig().getString("messages.unban-no-perm"));
              	}
              }
          }else{
          sender.sendMessage(args[0] + "§c is not a banned player!");
          }
          	return true;
          }else{
          // An online player cannot be banned
          sender.sendMessage(args[0] + "§c is not a banned player!");
          }
          return true;
      }else{
          sender.sendMessage("Too much/less arguments.");
      }
	  }else{
		  if (args.length == 1){
		Player p2 = Bukkit.getPlayerExact(args[0]);
		if(p2 == null){
		 OfflinePlayer p2o = Bukkit.getOfflinePlayer(args[0]);	
		 if(p2o.isBanned()){
    	p2o.setBanned(false);
		  log.info("Unanned player " + args[0]);
	}else{
      // The § colour code is written into the log line as plain text.
      log.info(args[0] + "§c is not a banned player!");
     }
	return true;
	}else{
    log.info(args[0] + "§c is not a banned player!");
             }
		return true;
	 	  }else{
		  log.info("Too much/less arguments.");
		  
	  }
	  }
      return false;
  }
}
