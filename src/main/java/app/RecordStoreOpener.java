/*
 * Opens the record store named by storeName, creating it when absent, and closes it at once. Any
 * failure only prints a message.
 */
package app;

import javax.microedition.rms.RecordStore;

public final class RecordStoreOpener
{
    
    private String storeName = "BollyboodStripperDB1";
    
    public RecordStoreOpener()
    {
        try 
        {
            RecordStore.openRecordStore(storeName,true).closeRecordStore();
            
        } 
        catch (Exception e) 
        {
            System.out.println("Exception in Open RecordStore.");
           
        } 
    }
}
