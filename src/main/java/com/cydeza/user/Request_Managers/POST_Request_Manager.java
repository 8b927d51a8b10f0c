package com.cydeza.user.Request_Managers;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one form-encoded POST with Volley and hands the answer text to the listener on the main
 * thread. A network error is handed on as its text too, so the callers' JSON parsing falls into
 * their own catch paths.
 */
public class POST_Request_Manager {

    public interface ResponseListener {
        void onResponseReceived(String Response);
    }

    /**
     * One queue serves every request. It needs no Context, since nothing is cached.
     */
    private static RequestQueue Request_Queue;

    private final String Url;
    private Map<String, String> Parameters = new HashMap<>();
    private ResponseListener Listener;

    public POST_Request_Manager(String Url) {
        this.Url = Url;
    }

    public void Set_Parameters(Map<String, String> Parameters) {
        this.Parameters = Parameters;
    }

    public void Set_Listener(ResponseListener Listener) {
        this.Listener = Listener;
    }

    public void Send_Request() {

        StringRequest String_Request = new StringRequest(Request.Method.POST, Url,
                this::Deliver,
                Error -> Deliver(Error.toString())) {

            @Override
            protected Map<String, String> getParams() {
                // Volley refuses null values, so a value left unset is not sent.
                Map<String, String> Sent_Parameters = new HashMap<>();
                for (Map.Entry<String, String> Parameter : Parameters.entrySet()) {
                    if (Parameter.getValue() != null) {
                        Sent_Parameters.put(Parameter.getKey(), Parameter.getValue());
                    }
                }
                return Sent_Parameters;
            }
        };

        Get_Request_Queue().add(String_Request);
    }

    private void Deliver(String Response) {
        if (Listener != null) {
            Listener.onResponseReceived(Response);
        }
    }

    private static synchronized RequestQueue Get_Request_Queue() {
        if (Request_Queue == null) {
            Request_Queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            Request_Queue.start();
        }
        return Request_Queue;
    }
}
