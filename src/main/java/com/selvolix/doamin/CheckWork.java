package com.selvolix.doamin;

/**
 * Created by MusicPlayer and not used further.
 */
public class CheckWork
{
}
