package be.mibetra.app.http;

/**
 * One record of D.VCUR in the appregister and appregcheck replies: the same keys as appconnect's
 * D, without the user's key.
 */
public class ItemRegister extends ItemConnect {
}
