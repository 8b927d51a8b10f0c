// Stand-in for Android's print service (the print spooler and its dialog, where the rider saves the PDF), which Robolectric lacks: a Robolectric shadow of android.print.PrintManager whose job ends completed, as once the rider saves it.
package stubserver;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PrintManager.class)
public class Shadow_Print_Manager {

    @RealObject
    private PrintManager Real_Print_Manager;

    @Implementation
    protected PrintJob print(String Print_Job_Name, PrintDocumentAdapter Document_Adapter, PrintAttributes Attributes) {
        PrintJobInfo Job_Info = new PrintJobInfo();
        Job_Info.setId(new PrintJobId());
        Job_Info.setLabel(Print_Job_Name);
        Job_Info.setAttributes(Attributes);
        Job_Info.setState(PrintJobInfo.STATE_COMPLETED);
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, Job_Info),
                ClassParameter.from(PrintManager.class, Real_Print_Manager));
    }
}
