package com.melmevia.interfaces.groupware;

import com.melmevia.interfaces.groupware.exceptions.GroupwareException;

/**
 * Interface to get an instance of a {@link IGroupware} for the 
 * given parameters. 
 *
 */
public interface IGroupwareFactory {

 /**
  * Creates a new Groupware instance.
  * 
  * @param  url the URL of the groupware, depending on implementation.
  * @param  username the username to authenticate against the groupware
  * @param  password the password to authenticate against the groupware
  * @return a {@link IGroupware} implementation.
  * @throws GroupwareException 
  */
 IGroupware getInstance(String url, String username, String password) throws GroupwareException;

 /**
  * Gets a human readable name for the groupware.
  */
 String getHumanReadable();
 
}
