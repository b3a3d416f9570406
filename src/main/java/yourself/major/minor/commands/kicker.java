/*
 * Kicks the online player named by the first argument. An optional second argument replaces the
 * configured Admin-kick-message as the reason shown to them. Player senders need yourself.kick;
 * without it they are kicked themselves with the selfkick message. Non-player senders skip the
 * check. The one-argument and two-argument branches repeat the same lookup and checks, differing
 * only in the kick text.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class kicker
  implements CommandExecutor
{
  public static yourself_2 pl = yourself_2.instance;
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args)
  {
    Logger log = Bukkit.getLogger();
    if (sender instanceof Player)
    {
      if (args.length == 1)
      {
        Player p = (Player)sender;
        // getPlayer can match a partial name, so a short prefix may kick a different player than
        // intended.
        Player p2 = Bukkit.getPlayer(args[0]);
        if (p2 == null)
        {
          p.sendMessage(args[0] + " " + pl.getConfig().getString("messages.not-online"));
          
          return true;
        }
        if (p.hasPermission("yourself.kick"))
        {
        	p2.kickPlayer(pl.getConfig().getString("messages.Admin-kick-message"));
            log.info("Kicked player " + p2.getDisplayName());
            sender.sendMessage("§cKicked player " + p2.getDisplayName());
          
        }
        else
        {
        	// Without permission the sender kicks himself
        	p.kickPlayer(pl.getConfig().getString("messages.selfkick"));
        	log.info("Kicked player " + p.getDisplayName());
        }
        return true;
      }
      if (args.length == 2)
      {
        Player p = (Player)sender;
        Player p2 = Bukkit.getPlayer(args[0]);
        if (p2 == null)
        {
          p.sendMessage(args[0] + " " + pl.getConfig().getString("messages.not-online"));
          
          return true;
        }
        if (p.hasPermission("yourself.kick"))
        {
        	// The reason can only be one word. Text with spaces is split into more arguments, so
        	// "bob bad behaviour" counts as three and gets the wrong-count message.
        	p2.kickPlayer(args[1]);
            log.info("Kicked player " + p2.getDisplayName());
            sender.sendMessage("§cKicked player " + p2.getDisplayName());
        }
        else
        {
          p.kickPlayer(pl.getConfig().getString("messages.selfkick"));
          log.info("Kicked player " + p.getDisplayName() + "for" + args[1]);
          
        }
        return true;
      }
      // Zero arguments, or three or more, end up here. The method then falls through to return
      // false, so Bukkit also prints the usage.
      sender.sendMessage("Too much/less arguments.");
    }
    else
    {
    	if (args.length == 1)
        {
          Player p2 = Bukkit.getPlayer(args[0]);
          if (p2 == null)
          {
        	  log.info(args[0] + " " + pl.getConfig().getString("messages.not-online"));
            return true;
          }
          p2.kickPlayer(pl.getConfig().getString("messages.Admin-kick-message"));
          log.info("Kicked player " + p2.getDisplayName());
          return true;
        }
    	if (args.length == 2)
        {
          Player p2 = Bukkit.getPlayer(args[0]);
          if (p2 == null)
          {
            log.info(args[0] + " " + pl.getConfig().getString("messages.not-online"));
            return true;
          }
          p2.kickPlayer(args[1]);
          log.info("Kicked player " + p2.getDisplayName());
          return true;
        }
        log.info("Too much/less arguments.");
      
    }
    return false;
  }
}
