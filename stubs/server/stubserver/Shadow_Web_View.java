// Stand-in for the WebView's renderer, which Robolectric lacks: a Robolectric shadow of android.webkit.WebView whose pages load and whose print adapter writes a one-page PDF of the loaded page's text.
package stubserver;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.Html;
import android.webkit.WebView;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class Shadow_Web_View extends ShadowWebView {

    /** The page loads as a real WebView's does: onPageStarted and onPageFinished are posted. */
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String Base_Url, String Data, String Mime_Type, String Encoding, String History_Url) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(Base_Url, Data, Mime_Type, Encoding, History_Url);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String Document_Name) {
        LoadDataWithBaseURL Page = getLastLoadDataWithBaseURL();
        String Page_Html = Page == null ? "" : Page.data;
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes Old_Attributes, PrintAttributes New_Attributes, CancellationSignal Signal, LayoutResultCallback Callback, Bundle Extras) {
                // Layout reports a single page whatever the attributes or the length of the text,
                // so lines past the bottom of the page are lost rather than flowing onto a second
                // page.
                Callback.onLayoutFinished(new PrintDocumentInfo.Builder(Document_Name).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] Pages, ParcelFileDescriptor Destination, CancellationSignal Signal, WriteResultCallback Callback) {
                try (FileOutputStream Output = new FileOutputStream(Destination.getFileDescriptor())) {
                    Output.write(Pdf_Of(Page_Text(Page_Html)));
                    // The requested page ranges are ignored, and page 0 is written every time.
                    Callback.onWriteFinished(new PageRange[]{new PageRange(0, 0)});
                } catch (IOException Error) {
                    Callback.onWriteFailed(Error.toString());
                }
            }
        };
    }

    /** The lines a reader sees: the head left out, a line per heading, paragraph and table row. */
    private static List<String> Page_Text(String Page_Html) {
        String Body = Page_Html.replaceAll("(?is)<head.*?</head>", "").replaceAll("(?i)</tr>", "<br>").replaceAll("(?i)</t[dh]>", " ");
        List<String> Lines = new ArrayList<>();
        for (String Line : Html.fromHtml(Body, Html.FROM_HTML_MODE_LEGACY).toString().split("\n")) {
            if (!Line.isBlank()) Lines.add(Line.trim());
        }
        return Lines;
    }

    /** An A4 page in Helvetica, one text line per line, with the cross-reference table a reader needs. */
    private static byte[] Pdf_Of(List<String> Lines) {
        StringBuilder Content = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String Line : Lines) {
            // The text round-trips through ISO-8859-1, so any character outside Latin-1 becomes
            // '?' in the PDF, and all styling of the page is dropped.
            String Latin = new String(Line.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
            Content.append(" (").append(Latin.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        Content.append(" ET");
        String[] Objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + Content.length() + " >>\nstream\n" + Content + "\nendstream"};
        ByteArrayOutputStream Pdf = new ByteArrayOutputStream();
        StringBuilder Xref = new StringBuilder("xref\n0 " + (Objects.length + 1) + "\n0000000000 65535 f \n");
        Pdf.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int Index = 0; Index < Objects.length; Index++) {
            Xref.append(String.format("%010d 00000 n \n", Pdf.size()));
            Pdf.writeBytes(((Index + 1) + " 0 obj\n" + Objects[Index] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int Xref_Offset = Pdf.size();
        Pdf.writeBytes((Xref + "trailer\n<< /Size " + (Objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + Xref_Offset + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        return Pdf.toByteArray();
    }
}
