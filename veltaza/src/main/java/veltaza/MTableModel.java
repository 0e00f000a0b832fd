/*
 * Table model whose column names can also be set, by column number.
 */
package veltaza;

import javax.swing.table.TableModel;

public interface MTableModel extends TableModel
{
  public void setColumnName( String value, int colnum );
}
