/*
 * Decodes Base64 images and writes them into one PDF with iText, one page per image and no
 * margins. Each page takes the size of its image, the image is placed at the origin, and the
 * output stream is always closed when the method returns.
 */
package com.belnovex.ups.util;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.List;

/**
 * 将 base64 编码的 GIF 标签图片写入一个 PDF,每张图片一页。
 */
public class Base64Decode {

	public static void listToPdf(List<String> base64Images, OutputStream out) throws DocumentException, IOException {
		Document document = new Document();
		document.setMargins(0, 0, 0, 0);
		PdfWriter.getInstance(document, out);
		try {
			for (String base64Image : base64Images) {
				// The MIME decoder skips line breaks and other characters outside the Base64
				// alphabet, so wrapped Base64 text is accepted.
				Image image = Image.getInstance(Base64.getMimeDecoder().decode(base64Image));
				// Each page is the size of its label.
				document.setPageSize(new Rectangle(image.getWidth(), image.getHeight()));
				// The document is opened on the first image, after that image's page size is set,
				// so page one takes its size; each later image starts a new page instead.
				if (document.isOpen()) {
					document.newPage();
				} else {
					document.open();
				}
				image.setAbsolutePosition(0, 0);
				document.add(image);
			}
		} finally {
			if (document.isOpen()) {
				document.close();
			}
			// The caller's stream is closed here even when an image fails. With an empty list the
			// document is never opened and nothing is written.
			out.close();
		}
	}
}
