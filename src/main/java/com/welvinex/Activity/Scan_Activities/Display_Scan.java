/*
 * Shows one decoded barcode or QR code. It reads the result left in BitmapHolder's static fields,
 * draws a fresh image of the code from the decoded text, and fills an action grid and a list of
 * labelled values. Which actions and values appear depends on the code's format and, for QR codes,
 * on the start of its text. The two lists are public fields handed to their adapters, so every
 * branch clears both, refills them and then notifies both adapters. For codes that ZXing parses as
 * products, it also reads and writes a price, currency and note per product id in the
 * productdetails table through DatabaseHelper.
 */
package com.welvinex.Activity.Scan_Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.Splash_screenn;

import app.adapter.FieldAdapter;
import app.adapter.OptionAdapter;
import app.data.KeyValue;
import app.data.LabeledCode;
import app.data.ResultEntry;
import app.db.DatabaseHelper;
import app.intent.scan.ScanResultListener;
import app.scan.BitmapHolder;
import app.scan.gesture.ResultTouchListener;

import com.journeyapps.barcodescanner.BarcodeResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Hashtable;

public  class Display_Scan extends AppCompatActivity {
    /**
     * Rows of the value list. This list is passed to valueAdapter when it is built, and each
     * branch changes it in place and then calls notifyDataSetChanged, so the adapter sees the same
     * rows.
     */
    public ArrayList<KeyValue> valueItems = new ArrayList<KeyValue>();
    /**
     * Icon resource and label for each action tile in the three-column option grid. It is filled
     * the same way as valueItems and backs optionAdapter.
     */
    public ArrayList<LabeledCode> optionItems = new ArrayList<LabeledCode>();
    /**
     * Rows read from productdetails for the current product id. Rows are only ever appended, and
     * only the first entry is copied into the edit fields.
     */
    public ArrayList<ResultEntry> productItems = new ArrayList<ResultEntry>();
    public RecyclerView optionsRecycler, valuesRecycler;
    public FieldAdapter valueAdapter;
    public OptionAdapter optionAdapter;
    /**
     * Raw ZXing result. Its text and format decide both the drawn image and which branch fills the
     * lists.
     */
    public Result scanResult;
    /**
     * Typed reading of scanResult made by ResultParser. Each branch casts it to the subtype that
     * matches the text prefix or result type it has just tested.
     */
    public ParsedResult parsedResult;
    public BarcodeResult scanState;
    public TextView headTextView;
    public LinearLayout addProductLayout;
    public CardView productCard;
    public EditText priceEdit,currencyEdit,noteEdit;
    public DatabaseHelper dbHelper;
    /**
     * Set only in the product branch. The save handler writes it as _id, so if a save runs outside
     * that branch it uses the field's default of 0.
     */
    public long productId;

    // Starts a web search for the given text
    public static void searchWeb(Display_Scan scan, String query) {
        // The text goes under the "query" extra, which is the key that SearchManager.QUERY names
        // for the WEB_SEARCH action.
        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
        intent.putExtra("query", query);
        scan.startActivity(intent);
    }

    // Starts a web search with a Google image search URL for the given text
    public static void searchImage(Display_Scan scan, String query) {
        // The image search URL itself is sent as the search text, with the query appended as it
        // stands after URL encoding; a search text that starts with https opens that address.
        String imageQuery = "https://www.google.com/search?tbm=isch&q=" + Uri.encode(query);
        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
        intent.putExtra("query", imageQuery);
        scan.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.displayscan);
        Splash_screenn.showAdIfLoaded(this);
        Bitmap bitmap = null;
        optionsRecycler = findViewById(R.id.recy_options);
        valuesRecycler = findViewById(R.id.recy_values);
        ImageView imageView = findViewById(R.id.imageView_display);
        headTextView = findViewById(R.id.textview_head);
        addProductLayout = findViewById(R.id.addproduct);
        productCard = findViewById(R.id.product_show);
        TextView addProductText = findViewById(R.id.addpro_txt);
        priceEdit = findViewById(R.id.priceedit);
        currencyEdit = findViewById(R.id.currency);
        noteEdit = findViewById(R.id.notetxt);
        // When scanState is null the result comes from the gallery, otherwise from the camera;
        // every later step reads scanResult and expects it to be non-null.
        scanState = BitmapHolder.rawResult;
        if (scanState == null) {
            scanResult = BitmapHolder.decodedResult;
        } else {
            scanResult = scanState.getResult();
        }
        dbHelper = new DatabaseHelper(this);
        // The format is copied into a local before drawing because the UPC-A case rewrites only
        // this copy. scanResult keeps its original format, and the later type checks read that.
        BarcodeFormat format = scanResult.getBarcodeFormat();
        Log.d("barformat", String.valueOf(format));
        // parseResult chooses a ParsedResult subtype from the text and format. Every cast further
        // down relies on that choice.
        parsedResult = ResultParser.parseResult(scanResult);

        // QR codes are encoded again from the scanned text alone at 180 by 180, using the writer's
        // default settings.
        if (format == BarcodeFormat.QR_CODE) {
            StringBuilder resultDetails = new StringBuilder();
            resultDetails.append(scanResult.getText());
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                BitMatrix matrix = multiFormatWriter.encode(resultDetails.toString(), BarcodeFormat.QR_CODE, 180, 180);
                int width = matrix.getWidth();
                int height = matrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    // The pixel array is filled row by row. With width 180, module (5, 2) lands at
                    // index 2*180+5 = 365.
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // A set module becomes opaque black and every other module opaque white.
                        pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xFFFFFFFF;
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The stride equals the width, so each row of the array maps straight onto one row
                // of the bitmap.
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException ex) {
                // On failure the bitmap stays null, and the image view keeps whatever the layout
                // gave it.
                ex.printStackTrace();
            }
        } else {
            String result = scanResult.getText();
            // UPC-A is drawn as EAN-13 with a leading zero
            if (format == BarcodeFormat.UPC_A) {
                // For example, the 12-digit UPC-A text 012345678905 becomes the 13-digit
                // 0012345678905, and that is encoded by the EAN-13 writer.
                result = "0" + result;
                format = BarcodeFormat.EAN_13;
            }
            try {
                Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<>();
                // L is the lowest error-correction level. It is offered to every writer below
                // except the two that have their hints cleared.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                // Aztec and PDF417 read this hint as a number, so they get none.
                if (format == BarcodeFormat.AZTEC || format == BarcodeFormat.PDF_417)
                    hints.clear();
                // A format with no writer in this chain, such as MAXICODE, leaves matrix null.
                // getWidth then throws, the catch below shows that exception's message, and no
                // image is set.
                BitMatrix matrix = null;
                if (format == BarcodeFormat.AZTEC)
                    matrix = new AztecWriter().encode(result, BarcodeFormat.AZTEC, 300, 150, hints);
                if (format == BarcodeFormat.CODABAR)
                    matrix = new CodaBarWriter().encode(result, BarcodeFormat.CODABAR, 300, 150, hints);
                if (format == BarcodeFormat.CODE_39)
                    matrix = new Code39Writer().encode(result, BarcodeFormat.CODE_39, 300, 150, hints);
                if (format == BarcodeFormat.CODE_93)
                    matrix = new Code93Writer().encode(result, BarcodeFormat.CODE_93, 300, 150, hints);
                if (format == BarcodeFormat.CODE_128)
                    matrix = new Code128Writer().encode(result, BarcodeFormat.CODE_128, 300, 150, hints);
                if (format == BarcodeFormat.DATA_MATRIX)
                    matrix = new DataMatrixWriter().encode(result, BarcodeFormat.DATA_MATRIX, 300, 150, hints);
                if (format == BarcodeFormat.EAN_8)
                    matrix = new EAN8Writer().encode(result, BarcodeFormat.EAN_8, 300, 150, hints);
                if (format == BarcodeFormat.EAN_13)
                    matrix = new EAN13Writer().encode(result, BarcodeFormat.EAN_13, 300, 150, hints);
                if (format == BarcodeFormat.ITF)
                    matrix = new ITFWriter().encode(result, BarcodeFormat.ITF, 300, 150, hints);
                if (format == BarcodeFormat.PDF_417)
                    matrix = new PDF417Writer().encode(result, BarcodeFormat.PDF_417, 300, 150, hints);
                if (format == BarcodeFormat.UPC_E)
                    matrix = new UPCEWriter().encode(result, BarcodeFormat.UPC_E, 300, 150, hints);

                int width = matrix.getWidth();
                int height = matrix.getHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // This loop runs column by column and calls setPixel once per module, using the
                // same black and white colours as the QR path.
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xFFFFFFFF);
                    }
                }
            } catch (Exception e) {
                // Any failure in encoding or drawing, including content a writer rejects, is
                // reported as a long toast showing the exception message instead of stopping the
                // activity.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // The image view is only replaced when encoding produced a bitmap.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        valueAdapter = new FieldAdapter(valueItems,this);
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        valuesRecycler.setLayoutManager(layoutManager);
        valuesRecycler.setItemAnimator(new DefaultItemAnimator());
        valuesRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        valuesRecycler.setAdapter(valueAdapter);
        optionAdapter = new OptionAdapter(optionItems,this);
        // The options are laid out three tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        optionsRecycler.setLayoutManager(gridLayoutManager);
        optionsRecycler.setItemAnimator(new DefaultItemAnimator());
        optionsRecycler.setAdapter(optionAdapter);
        String content = scanResult.getText().toLowerCase();
        Log.d("content",content);

        // This branch tests scanResult's own format, so a UPC-A code whose local copy was
        // rewritten to EAN-13 still goes to the non-QR branch.
        if (scanResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
            // The prefixes are tested in order and the first match wins. Each matching branch
            // clears both lists before adding its own tiles and rows.
            if (content.startsWith("begin:vcard")) {
                headTextView.setText("Contact");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.savecontact,"Save Contact"));
                optionItems.add(new LabeledCode(R.drawable.phonecircle,"Phone Call"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));
                // The cast assumes ResultParser recognised the vCard text as an address book
                // entry.
                AddressBookParsedResult cardParser = (AddressBookParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                // maybeAppend adds each non-empty entry, putting a newline before every entry
                // after the first. Two names become two lines, and a missing field leaves an empty
                // value.
                ParsedResult.maybeAppend(cardParser.getNames(),dispresult);
                valueItems.add(new KeyValue("Name",String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(cardParser.getPhoneNumbers(), dispresult);
                valueItems.add(new KeyValue("Phone Number", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(cardParser.getEmails(), dispresult);
                valueItems.add(new KeyValue("Email", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(cardParser.getAddresses(), dispresult);
                valueItems.add(new KeyValue("Address", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(cardParser.getTitle(), dispresult);
                valueItems.add(new KeyValue("Title", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else if (content.startsWith("begin:vevent")) {
                headTextView.setText("Event");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.eventcircle, "Add Event"));
                optionItems.add(new LabeledCode(R.drawable.locationcircle, "Location"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));

                CalendarParsedResult eventparser = (CalendarParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                ParsedResult.maybeAppend(eventparser.getSummary(), dispresult);
                valueItems.add(new KeyValue("Summary", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                // The start time is shown as the raw millisecond count from getStartTimestamp,
                // turned into digits by String.valueOf, not as a formatted date.
                ParsedResult.maybeAppend(String.valueOf(eventparser.getStartTimestamp()), dispresult);
                valueItems.add(new KeyValue("Time Start", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(String.valueOf(eventparser.getEndTimestamp()), dispresult);
                valueItems.add(new KeyValue("Time end", String.valueOf(dispresult)));
                optionAdapter.notifyDataSetChanged();
                valueAdapter.notifyDataSetChanged();
            } else if (content.startsWith("mailto:") || content.startsWith("matmsg:")) {
                headTextView.setText("Email");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.mailcircle, "Send Mail"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));

                EmailAddressParsedResult emailparser = (EmailAddressParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                // getTos returns an array, so several recipients appear as one value with one
                // address per line.
                ParsedResult.maybeAppend(emailparser.getTos(), dispresult);
                valueItems.add(new KeyValue("Email", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(emailparser.getSubject(), dispresult);
                valueItems.add(new KeyValue("Subject", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(emailparser.getBody(), dispresult);
                valueItems.add(new KeyValue("Content", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();

            } else if (content.startsWith("geo:")) {
                headTextView.setText("Location");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.searchiccircle,"Search"));
                optionItems.add(new LabeledCode(R.drawable.websearchiccircle,"Open Web"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));
                // Geo texts are not parsed; the original text is shown as is.
                valueItems.add(new KeyValue("URL",scanResult.getText()));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else if (content.startsWith("smsto:")) {
                headTextView.setText("SMS");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.phonebook,"Phone Book"));
                optionItems.add(new LabeledCode(R.drawable.phonecircle,"Phone Call"));
                optionItems.add(new LabeledCode(R.drawable.smscircle,"SMS"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));

                SMSParsedResult smsparser = (SMSParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                // Several SMS recipients are joined into one value, one number per line.
                ParsedResult.maybeAppend(smsparser.getNumbers(), dispresult);

                valueItems.add(new KeyValue("Phone Number", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(smsparser.getBody(), dispresult);
                valueItems.add(new KeyValue("Content", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else if (content.startsWith("tel:")) {
                headTextView.setText("Phone Number");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.phonebook,"Phone Book"));
                optionItems.add(new LabeledCode(R.drawable.phonecircle,"Phone Call"));
                optionItems.add(new LabeledCode(R.drawable.smscircle,"SMS"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));
                TelParsedResult telparser = (TelParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                ParsedResult.maybeAppend(telparser.getNumber(), dispresult);
                valueItems.add(new KeyValue("Phone Number", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else if (content.startsWith("https://") || content.startsWith("http://")) {
                headTextView.setText("URL");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.searchiccircle,"Search"));
                optionItems.add(new LabeledCode(R.drawable.websearchiccircle,"Open Web"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));
                // The URL value comes from the parser's URI, not from the lower-cased copy.
                URIParsedResult urlparser = (URIParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                ParsedResult.maybeAppend(urlparser.getURI(), dispresult);
                valueItems.add(new KeyValue("URL", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else if (content.startsWith("wifi:")) {
                headTextView.setText("Wifi");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.connect,"Connect"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other"));
                WifiParsedResult wifiparser = (WifiParsedResult) parsedResult;
                StringBuilder dispresult = new StringBuilder(100);
                ParsedResult.maybeAppend(wifiparser.getSsid(), dispresult);
                valueItems.add(new KeyValue("Name", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                // The encryption value is whatever type string the parser read from the WIFI text,
                // and it is shown without change.
                ParsedResult.maybeAppend(wifiparser.getNetworkEncryption(), dispresult);
                valueItems.add(new KeyValue("Encryption", String.valueOf(dispresult)));
                dispresult = new StringBuilder();
                ParsedResult.maybeAppend(wifiparser.getPassword(), dispresult);
                valueItems.add(new KeyValue("Password", String.valueOf(dispresult)));
                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
            } else {
                // An empty text leaves the heading and both lists as the layout set them.
                if (!content.isEmpty()) {
                    showTextResult();
                }

            }
        }else {
            // Non-QR codes get the product view only when ResultParser types them as PRODUCT.
            // Every other case falls back to the plain-text view.
            if (parsedResult.getType()== ParsedResultType.PRODUCT)
            {
                ProductParsedResult prodparse = (ProductParsedResult) parsedResult;
                headTextView.setText("Product");
                optionItems.clear();
                valueItems.clear();
                optionItems.add(new LabeledCode(R.drawable.websearchiccircle,"Search Image"));
                optionItems.add(new LabeledCode(R.drawable.searchiccircle,"Search"));
                optionItems.add(new LabeledCode(R.drawable.morecircle,"Other "));
                StringBuilder dispresult = new StringBuilder(100);
                ParsedResult.maybeAppend(prodparse.getProductID(), dispresult);
                valueItems.add(new KeyValue("Content", String.valueOf(dispresult)));
                // The ID is parsed as a long, which holds every EAN-13 id; it becomes both the lookup key
                // here and the _id written when saving, so both paths must derive it the same way.
                long id = Long.parseLong(prodparse.getProductID());
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                productId = id;
                // The id is a long, so the text joined into the query holds only digits and an
                // optional minus sign.
                String select = "select * from productdetails where _id="+id+";";
                Cursor cursor = db.rawQuery(select,null);

                // Each matching row is appended to productItems. The edit fields are set again on
                // every pass, always from the first entry, and the card becomes visible.
                if (cursor.getCount()>0)
                {
                    while (cursor.moveToNext())
                    {
                        productItems.add(new ResultEntry(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3)));
                        productCard.setVisibility(View.VISIBLE);
                        priceEdit.setText(String.valueOf(productItems.get(0).kind));
                        currencyEdit.setText(productItems.get(0).text);
                        noteEdit.setText(productItems.get(0).extra);
                    }
                }
                // The cursor is closed once the rows have been copied.
                cursor.close();

                valueAdapter.notifyDataSetChanged();
                optionAdapter.notifyDataSetChanged();
                // The add-product control is made visible only in this branch, once any saved
                // details are on screen.
                addProductLayout.setVisibility(View.VISIBLE);
            }

            else
            {
                showTextResult();
            }
        }
        // The option grid's touch listener is attached only after the lists are filled, and the
        // listener it wraps is given this activity.
        optionsRecycler.addOnItemTouchListener(new ResultTouchListener(this,new ScanResultListener(Display_Scan.this)));
        addProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own label is its state. A tap on "Add Product" opens the form and
                // relabels the button Save, and a later tap with a price filled in writes the row.
                if (addProductText.getText().toString().equals("Add Product")){
                    productCard.setVisibility(View.VISIBLE);
                    addProductText.setText("Save");
                }
                else if (!priceEdit.getText().toString().isEmpty()){
                    long id = productId;
                    // The price is parsed as a double and truncated toward zero before it is
                    // stored as an int, so 12.99 is saved as 12.
                    int priceint = (int) Double.parseDouble(priceEdit.getText().toString());
                    String currency = currencyEdit.getText().toString();
                    String note = noteEdit.getText().toString().isEmpty()?"":noteEdit.getText().toString();

                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        // The row is keyed by the product id from the lookup. Price, currency and
                        // note are stored in the a_name, a_amout and a_iconid columns.
                        cv.put("_id",id);
                        cv.put("a_name",priceint);
                        cv.put("a_amout",currency);
                        cv.put("a_iconid",note);
                        // SQLiteDatabase.insert returns -1 on failure, such as a constraint
                        // violation; CONFLICT_REPLACE replaces an existing row with the same _id.
                        boolean saved = db.insertWithOnConflict("productdetails",null,cv,SQLiteDatabase.CONFLICT_REPLACE)!=-1;
                        if (saved)
                            Toast.makeText(Display_Scan.this,"Saved",Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(Display_Scan.this,"Error Saving!",Toast.LENGTH_SHORT).show();
                        // After a save attempt, whether it worked or not, the label returns to Add
                        // Product and the form is hidden. The next tap therefore opens it again.
                        addProductText.setText("Add Product");
                        productCard.setVisibility(View.GONE);



                }
                else {
                    // Shown only when the label already reads Save and the price field is empty.
                    Toast.makeText(Display_Scan.this,"Empty Not Allowed",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fallback view for QR text with no known prefix and for non-QR codes that are not products.
     * It notifies both adapters, so it must run only after onCreate has built them. It offers the
     * same actions as the product view, without the price form.
     */
    public final void showTextResult() {
        headTextView.setText("Text");
        optionItems.clear();
        valueItems.clear();
        optionItems.add(new LabeledCode(R.drawable.websearchiccircle,"Search Image"));
        optionItems.add(new LabeledCode(R.drawable.searchiccircle,"Search"));
        optionItems.add(new LabeledCode(R.drawable.morecircle,"Other "));
        // The full original text becomes the single value row, without being lower-cased.
        valueItems.add(new KeyValue("Content", scanResult.getText()));
        valueAdapter.notifyDataSetChanged();
        optionAdapter.notifyDataSetChanged();
    }
}
