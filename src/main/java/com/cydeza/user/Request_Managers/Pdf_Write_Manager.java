package com.cydeza.user.Request_Managers;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.IOException;

/**
 * Drives a print adapter as the print dialog would (start, layout, write, finish), so its PDF is
 * written into the given file, which is closed once the write ends. The listener then gets
 * "Invoice saved as PDF" or "Failed to save PDF".
 */
public class Pdf_Write_Manager {

    public void Write_Pdf(PrintDocumentAdapter Print_Adapter, PrintAttributes Print_Attributes, ParcelFileDescriptor File_Descriptor, POST_Request_Manager.ResponseListener Listener) {
        Print_Adapter.onStart();
        Print_Adapter.onLayout(null, Print_Attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo Info, boolean Changed) {
                Print_Adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, File_Descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] Pages) {
                        Finish(Print_Adapter, File_Descriptor, Listener, "Invoice saved as PDF");
                    }

                    @Override
                    public void onWriteFailed(CharSequence Error) {
                        Finish(Print_Adapter, File_Descriptor, Listener, "Failed to save PDF");
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence Error) {
                Finish(Print_Adapter, File_Descriptor, Listener, "Failed to save PDF");
            }
        }, null);
    }

    private void Finish(PrintDocumentAdapter Print_Adapter, ParcelFileDescriptor File_Descriptor, POST_Request_Manager.ResponseListener Listener, String Result) {
        Print_Adapter.onFinish();
        try {
            File_Descriptor.close();
        } catch (IOException E) {
            E.printStackTrace();
        }
        Listener.onResponseReceived(Result);
    }
}
