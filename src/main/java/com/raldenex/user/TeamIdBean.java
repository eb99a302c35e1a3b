package com.raldenex.user;

/**
 * The team chosen by the user; UserManager caches it under "teamId".
 */
public class TeamIdBean {
}
