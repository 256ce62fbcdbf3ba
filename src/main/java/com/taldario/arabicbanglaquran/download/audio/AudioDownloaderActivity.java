/*
 * Lists a reciter's tracks and sends start and cancel requests to the AudioDownloader service,
 * which does the actual downloading. onCreateActivity checks the storage permission first and asks
 * for it through Dexter when needed. A grant, or no need to ask, leads to initViews; a denial
 * shows a toast and finishes the activity. initViews reads the reciter id from the intent,
 * attaches the adapter with this activity as click listener, and observes reciter data.
 * onItemClick reads the current track state from AudioDataProvider by position, and onDestroy
 * removes downloadObserver from that reciter's listeners under the reciter's lock.
 */
package com.taldario.arabicbanglaquran.download.audio;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;

import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DownloadListener;
import unnamed.AudioCategory;
import unnamed.DialogParams;
import unnamed.DownloadStatus;
import unnamed.DownloadItem;
import unnamed.ComponentRegistry;
import unnamed.AudioDataProvider;
import unnamed.ServiceActions;
import unnamed.DownloadListAdapter;
import unnamed.ItemClickListener;
import unnamed.PlayerStateManager;
import unnamed.AppActionBar;
import unnamed.RemoteConfigComponent;
import unnamed.RemoteConfigClient;
import unnamed.DismissListener;
import unnamed.ActionHandler;
import unnamed.ClickListener;
import unnamed.AudioDownloadCallback;
import unnamed.ConfirmDeleteListener;

/**
 * Activity for downloading audio. The audio downloading doesn't really happen in this activity,
 * instead it starts an AudioDownloader service and this activity shows the tracks of a reciter.
 */
public final class AudioDownloaderActivity extends BaseActivity implements ItemClickListener, PermissionListener {

  public static final int INITIAL_STATUS = 0;

  /**
   * The toolbar at the top of the activity UI.
   */
  public Toolbar toolbar;

  /**
   * The list of tracks in a reciter.
   */
  public RecyclerView recyclerView;

  /**
   * Button to download entire album.
   */
  public ExtendedFloatingActionButton downloadAllButton;

  /**
   * An ImageView to show the album picture of the reciter.
   */
  public ImageView albumArt;

  /**
   * Shows the name of the reciter.
   */
  public TextView chapterName;


  /**
   * Layout manager for the RecyclerView.
   */
  public LinearLayoutManager linearLayoutManager;

  /**
   * The adapter for the RecyclerView.
   */
  public final DownloadListAdapter adapter = new DownloadListAdapter();

  /**
   * Observer for monitoring the download status of tracks.
   */
  public DownloadListener downloadObserver;

  /**
   * The unique ID for the reciter.
   */
  public int reciterUid;

  /**
   * Starts or cancels downloading the track depending on its current status, or asks to delete it.
   */
  @Override
  public final void onItemClick(View itemView, int position, Object item, int id) {
    // Only id 2 is handled; any other id does nothing. The status check uses the track looked up
    // again from AudioDataProvider at position, not the item passed in.
    DownloadItem downloadItem = (DownloadItem) item;
    switch (id) {
      case 2:
        if (itemView.getId() == R.id.download) {
          // The button is disabled before anything is sent, even when the status matches neither
          // branch below, so further taps on this view do nothing while it stays disabled.
          itemView.setEnabled(false);
          Application App = getApplication();
          DownloadItem bundle = (DownloadItem) AudioDataProvider.Companion.getInstance(App)
            .getAudioCategory(reciterUid)
            .items
            .get(position);

          // NOT_DOWNLOADED sends START_DOWNLOAD, and DOWNLOADING or DOWNLOAD_QUEUED sends
          // CANCEL_DOWNLOAD; any other status sends nothing. The "ruid" and "tuid" extras name the
          // reciter and the track.
          if (bundle.status == DownloadStatus.NOT_DOWNLOADED) {
            Intent intent = new Intent(this, AudioDownloader.class);
            intent.setAction(ServiceActions.START_DOWNLOAD);
            intent.putExtra("ruid", reciterUid);
            intent.putExtra("tuid", bundle.info.id);
            startService(intent);
          } else if (bundle.status == DownloadStatus.DOWNLOADING ||
            bundle.status == DownloadStatus.DOWNLOAD_QUEUED) {
            Intent intent = new Intent(this, AudioDownloader.class);
            intent.setAction(ServiceActions.CANCEL_DOWNLOAD);
            intent.putExtra("ruid", reciterUid);
            intent.putExtra("tuid", bundle.info.id);
            startService(intent);
          }
        } else if (itemView.getId() == R.id.delete) {
          // Deleting asks for confirmation first; the confirm listener receives the position, so
          // deletion acts on the track at that index.
          DialogBuilder alert = new DialogBuilder(this);
          DialogParams params = (DialogParams) alert.params;
          params.title = "ডিলিট!";
          params.message = "আপনি কি নিশ্চিত ডিলিট করতে চান?";
          alert.setPositiveAction(new ConfirmDeleteListener(this, position, (byte) 0));
          alert.setNegativeAction(new DismissListener((byte) 1));
          alert.show();
        }
        break;
    }
  }

  /**
   * Removes the download observer from the reciter on activity exit.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // downloadObserver is null when initViews never ran, as when the permission was denied, so no
    // reciter lookup happens then.
    if (downloadObserver != null) {
      Application App = getApplication();
      AudioCategory reciter = AudioDataProvider.Companion.getInstance(App).getAudioCategory(reciterUid);
      // Removal holds reciter.lock, so it does not interleave with other code that holds the same
      // lock while using the listener list.
      synchronized (reciter.lock) {
        reciter.listeners.remove(downloadObserver);
      }
    }
  }

  /**
   * Makes the back button work.
   */
  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPermissionDenied(PermissionDeniedResponse response) {
    // A permanent denial gets its own message. In both cases the activity then finishes, and any
    // exception from finish is only printed.
    if (response != null && response.isPermanentlyDenied()) {
      Toast.makeText(getApplicationContext(), R.string.storage_permission_error_permanant, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(getApplicationContext(), R.string.storage_permission_error, Toast.LENGTH_SHORT).show();
    }

    try {
      finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onPermissionGranted(PermissionGrantedResponse response) {
    initViews();
  }

  @Override
  public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
    // Continues the request without showing any rationale of its own, so the system permission
    // dialog appears directly.
    if (token != null) {
      token.continuePermissionRequest();
    }
  }

  @Override
  public final void onCreateActivity(Bundle savedInstanceState) {
    super.onCreateActivity(savedInstanceState);

    // On Android Q and later, permission is requested only under legacy external storage when it
    // is denied; otherwise views are set up at once. Below Q it is requested whenever it is
    // denied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      if (Environment.isExternalStorageLegacy() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
        // onSameThread delivers the listener callbacks on the calling thread.
        Dexter.withContext(this)
          .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .withListener(this)
          .onSameThread()
          .check();
      } else {
        initViews();
      }
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
      Dexter.withContext(this)
        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .withListener(this)
        .onSameThread()
        .check();
    } else {
      initViews();
    }
  }

  /**
   * Runs only after permission is granted or not needed, so every view field and reciterUid stay
   * unset until then.
   */
  public final void initViews() {
    setContentView(R.layout.activity_audio_downloader);

    toolbar = findViewById(R.id.toolbar);
    recyclerView = findViewById(R.id.recyclerview);
    downloadAllButton = findViewById(R.id.downloadall);
    albumArt = findViewById(R.id.albumart);
    chapterName = findViewById(R.id.reciter);

    setSupportActionBar(toolbar);

    AppActionBar actionBar = getAppActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled();
    }
    actionBar = getAppActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Defaults to reciter 0 when the "uid" extra is missing.
    reciterUid = getIntent().getIntExtra("uid", 0);
    downloadObserver = new DownloadListener(this);
    downloadAllButton.setOnClickListener(new ClickListener(this, (byte) 0));

    // The reciter list and this reciter's data are both observed with this activity as owner,
    // through AudioDownloadCallback instances built with tags 0 and 1.
    Application Context = getApplication();
    PlayerStateManager.Companion.getInstance(Context)
      .fetchReciters()
      .observe(this, new AudioDownloadCallback(this, (byte) 0));

    // The click listener is set before the adapter is attached, so taps reach onItemClick from the
    // first layout.
    linearLayoutManager = new LinearLayoutManager(this);
    adapter.itemClickListener = this;
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);

    AudioDataProvider.Companion.getInstance(getApplication())
      .getReciterData(reciterUid)
      .observe(this, new AudioDownloadCallback(this, (byte) 1));

    // Remote config is fetched, and its task's completion is handled by an ActionHandler holding
    // the config client and this activity.
    RemoteConfigClient remoteConfig = ((RemoteConfigComponent) ComponentRegistry.getInstance()
      .get(RemoteConfigComponent.class))
      .fetchConfig();
    remoteConfig.getTask().addOnCompleteListener(new ActionHandler(remoteConfig, this, (byte) 2));
  }
}
