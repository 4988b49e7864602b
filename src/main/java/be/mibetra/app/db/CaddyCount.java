/*
 * Plain holder of two nullable Integer values, total and count.
 */
package be.mibetra.app.db;

public class CaddyCount {
  public Integer total;
  public Integer count;
}
