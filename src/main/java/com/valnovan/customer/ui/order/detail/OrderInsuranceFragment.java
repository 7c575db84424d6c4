/*
 * Shows an order's insurance policy PDF one page at a time. After the activity is created, the
 * fragment asks the shared view model for the policy result. A result status of 0 carries the PDF
 * URL in its message, and PdfDownloadTask fetches that URL on a worker thread into the app files
 * directory, named by the URL's last path segment. When the download ends, the file is opened with
 * PdfRenderer and page 0 is drawn into the image view. The renderer and its descriptor are
 * released in onStop and reopened in onStart, and a running download is cancelled in onDestroy.
 */
package com.valnovan.customer.ui.order.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentOrderInsuranceBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class OrderInsuranceFragment extends BaseInjectFragment {
    public static final String TAG = OrderInsuranceFragment.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;
    /**
     * Read by onPrepareOptionsMenu, which shows the open-in-viewer item only once this holds a
     * status of 0.
     */
    GenericResult result;
    private FragmentBoundValue<FragmentOrderInsuranceBinding> binding;
    private OrderDetailViewModel viewModel;
    /**
     * The descriptor, renderer and page are opened by openPdf and showPage and released together
     * by closeRenderer. A null renderer means no PDF is open.
     */
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    private PdfRenderer.Page currentPage;
    /**
     * Zero means no id was passed. The value is read from the arguments in onCreateView, before
     * onActivityCreated uses it.
     */
    private long orderId = 0;
    private String pdfUrl;
    private String fileName;
    /**
     * Captured on the main thread so the worker-thread download does not need the activity.
     */
    private File filesDir;
    /**
     * Non-null only while a download runs, and cleared on completion or cancellation. onStart
     * checks it so that it leaves opening the file to the task.
     */
    private PdfDownloadTask downloadTask = null;

    public static OrderInsuranceFragment newInstance(long orderId) {
        OrderInsuranceFragment fragment = new OrderInsuranceFragment();
        Bundle args = new Bundle();
        args.putLong("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Indices at or past the page count are ignored, so stepping forward from the last page does
     * nothing.
     */
    private void showPage(int index) {
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }
        // PdfRenderer allows only one open page at a time, so the previous page is closed before
        // another is opened.
        if (null != currentPage) {
            currentPage.close();
        }
        // Open page with specified index.
        currentPage = pdfRenderer.openPage(index);
        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get
        // the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        binding.getValue().ivImage.setImageBitmap(bitmap);
        // Keeps the button states and the title in step with the page just drawn.
        updatePageUi();
    }

    /**
     * Opens the downloaded file named fileName in the files directory. If the file is absent, only
     * a toast is shown and the renderer is left as it was. Otherwise a read-only descriptor is
     * handed to a new PdfRenderer.
     */
    private void openPdf(Context context) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            Toast.makeText(getActivity(), "PDF保单下载失败，请您稍后再试",
                    Toast.LENGTH_SHORT).show();
        } else {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
        }
    }

    /**
     * Both cases step from the current page, so they need a page already shown.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous:
                // Move to the previous page
                showPage(currentPage.getIndex() - 1);
                break;
            case R.id.next:
                // Move to the next page
                showPage(currentPage.getIndex() + 1);
                break;
        }
    }

    /**
     * Closes in dependency order: the page before its renderer, and the renderer before the
     * descriptor it reads. Each field is nulled so onStart can tell that the PDF must be reopened.
     */
    private void closeRenderer() throws IOException {
        if (null != currentPage) {
            currentPage.close();
            currentPage = null;
        }
        if (null != pdfRenderer) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
        if (null != fileDescriptor) {
            fileDescriptor.close();
            fileDescriptor = null;
        }
    }

    /**
     * For a three-page file at index 0, btnSecondary is disabled and btnPrimary is enabled since 1
     * < 3, and the title gets 1 and 3. At index 2, btnPrimary turns off because 3 < 3 fails.
     */
    private void updatePageUi() {
        int index = currentPage.getIndex();
        int pageCount = pdfRenderer.getPageCount();
        binding.getValue().btnSecondary.setEnabled(0 != index);
        binding.getValue().btnPrimary.setEnabled(index + 1 < pageCount);
        getActivity().setTitle(getString(R.string.title_order_insurance, (index + 1), pageCount));
    }

    /**
     * The LOADING state shows the progress bar, which stays up until a download ends or a result
     * is shown as text.
     */
    private void observeInsurance() {
        viewModel.getInsurance().observe(this, resource -> {
            if (resource.status == Status.LOADING) {
                binding.getValue().progressBar.setVisibility(View.VISIBLE);
            }
            if (resource.status == Status.SUCCESS && resource.data != null) {
                result = resource.data;
                // Status 0 means the message holds the PDF URL, and the last segment after "/"
                // becomes the local file name, e.g. "a/b/c.pdf" gives "c.pdf". An empty message
                // yields an empty name and shows the waiting text instead of starting a download.
                if (result.getStatus() == 0) {
                    pdfUrl = result.getMessage();
                    String[] pdfUrlParts = pdfUrl.split("/");
                    fileName = pdfUrlParts[pdfUrlParts.length - 1];
                    if (!pdfUrl.isEmpty()) {
                        downloadTask = new PdfDownloadTask();
                        downloadTask.execute(result.getMessage());
                    } else {
                        showLoading(false);
                        binding.getValue().tvMessage.setVisibility(View.VISIBLE);
                        binding.getValue().tvMessage.setText("保单正在生成, 请您稍后再试...");
                    }
                } else {
                    // Any other status shows the result's own message and hides the page
                    // navigation.
                    showLoading(false);
                    binding.getValue().llNav.setVisibility(View.GONE);
                    binding.getValue().tvMessage.setVisibility(View.VISIBLE);
                    binding.getValue().tvMessage.setText(result.getMessage());
                }
            } else if (resource.status == Status.ERROR) {
                // A failed load shows the resource's message.
                showLoading(false);
                binding.getValue().tvMessage.setVisibility(View.VISIBLE);
                binding.getValue().tvMessage.setText(resource.message);
            }
        });
    }

    /**
     * Sets the visibility at once, then fades alpha over the platform's short animation time and
     * sets the visibility again when the fade ends.
     */
    public void showLoading(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        binding.getValue().progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.getValue().progressBar.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.getValue().progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Runs on the worker thread from PdfDownloadTask and uses filesDir and fileName, which the
     * main thread sets before the task starts. Returns true when the file already existed or the
     * part file was renamed into place. Returns false on a malformed URL, an IO failure or a
     * failed rename.
     */
    boolean downloadPdf(String url) {
        try {
            URL fileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            conn.getResponseCode();

            File newFile = new File(filesDir, fileName);
            // An existing file of the same name is reused, so nothing is fetched again for that
            // name. The body is written to a part file, which takes that name only once complete.
            if (!newFile.exists()) {
                File partFile = new File(filesDir, fileName + ".part");
                FileOutputStream fos = new FileOutputStream(partFile);
                InputStream inputStream = conn.getInputStream();
                conn.getContentLength();
                byte[] bytes = new byte[1024];
                int currLength = 0;
                int offset = 0;
                // read returns -1 at end of stream, which ends the loop, and each pass copies up
                // to 1024 bytes.
                while ((currLength = inputStream.read(bytes)) > 0) {
                    fos.write(bytes, 0, currLength);
                    offset += currLength;
                }
                fos.close();
                if (!partFile.renameTo(newFile)) {
                    return false;
                }
            } else {
                timber.log.Timber.tag(TAG).d("保单已经存在，直接打开。");
            }
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filesDir = getActivity().getFilesDir();
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(OrderDetailViewModel.class);
        // An id of 0 shows an error toast and skips the load, though the observer below is still
        // registered.
        if (orderId != 0) {
            viewModel.loadInsurance(orderId);
        } else {
            Toast.makeText(getActivity(), "Error: order id不能为0", Toast.LENGTH_SHORT).show();
        }
        observeInsurance();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Whether the item is visible is decided in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_insurance, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
        FragmentOrderInsuranceBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_insurance,
                container,
                false);
        binding = new FragmentBoundValue<>(this, dataBinding);
        dataBinding.setHandler(this::onClick);
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.title_activity_insurance);
        return dataBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_insurance) {
            // The item is visible only when result has status 0, the same case that sets pdfUrl,
            // so pdfUrl is set here. An empty URL falls through to the default handling.
            if (!pdfUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Hands the remote URL, not the downloaded copy, to an app that can view it.
                intent.setData(Uri.parse(pdfUrl));
                startActivity(intent);
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs again after a download through invalidateOptionsMenu, so the item appears once
        // result has status 0.
        if (result != null && (result.getStatus() == 0)) {
            menu.findItem(R.id.action_insurance).setVisible(true);
        } else {
            menu.findItem(R.id.action_insurance).setVisible(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop released the renderer, so a policy already downloaded is opened again.
        if (pdfRenderer == null && downloadTask == null && fileName != null
                && new File(getActivity().getFilesDir(), fileName).exists()) {
            // A running task opens the file itself when it finishes, so the downloadTask check
            // avoids opening it twice.
            try {
                openPdf(getActivity());
                showPage(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // A download still running is cancelled, so it reports to no destroyed view.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        try {
            // Releases the page, renderer and descriptor while the screen is not visible, and
            // onStart reopens them.
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * A non-static inner class, so it reaches the fragment's fields and methods. doInBackground
     * runs on a worker thread, and onPostExecute or onCancelled runs on the main thread.
     */
    public class PdfDownloadTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            return downloadPdf(strings[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Cleared first so that a later onStart may reopen the file itself.
            downloadTask = null;
            showLoading(false);
            if (result) {
                // On success, the PDF is opened, page 0 is drawn and the menu is rebuilt before
                // the image and navigation are shown. An IOException shows a toast and returns,
                // leaving those views as they were.
                try {
                    openPdf(getActivity());
                    showPage(0);
                    getActivity().invalidateOptionsMenu();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                binding.getValue().ivImage.setVisibility(View.VISIBLE);
                binding.getValue().llNav.setVisibility(View.VISIBLE);
                binding.getValue().tvMessage.setVisibility(View.GONE);
            } else {
                // A failed download shows the same waiting text as an empty URL.
                binding.getValue().tvMessage.setVisibility(View.VISIBLE);
                binding.getValue().tvMessage.setText("保单正在生成, 请您稍后再试...");
            }
        }

        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute after a cancel. The binding value is checked because
            // the view may already be gone.
            downloadTask = null;
            if (binding.getValue() != null) {
                showLoading(false);
            }
        }
    }
}
