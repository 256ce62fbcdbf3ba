#!/usr/bin/env python3
"""Makes the sample src/main/assets/quran.db and texts.json (not scripture: placeholder texts).

Tables: `map` (one row a verse) and one table a texts.json entry (`_index`, `_text`, and `_tafseer`
for the Bangla translation). Encrypted columns hold Base64 of AES/ECB/PKCS5Padding with the key the
native stand-in returns for App.getData(1,1); searchable tables stay plain. No index or FTS tables:
the app makes them on install. Needs the Python `cryptography` package. Run from the project root.
"""
import base64, json, os, sqlite3
from cryptography.hazmat.primitives import padding
from cryptography.hazmat.primitives.ciphers import Cipher, algorithms, modes

KEY = b"sample-db-key-16"
ASSETS = "src/main/assets"
# (sura, verses, juz, page, first verse of the sample)
SURAS = [(1, 7, 1, 1), (2, 5, 1, 2), (112, 4, 30, 604), (113, 5, 30, 604), (114, 6, 30, 604)]
TEXTS = [
    dict(id=1, title="আরবি", language="arabic", fileName="", kind=1, searchable=False, enabled=True, position=1, script=True),
    dict(id=2, title="উচ্চারণ", language="transliteration", fileName="", kind=2, searchable=False, enabled=True, position=2, script=False),
    dict(id=3, title="বাংলা অনুবাদ", language="bangla", fileName="", kind=4, searchable=False, enabled=True, position=3, script=True),
    dict(id=4, title="English (sample)", language="english", fileName="", kind=3, searchable=True, enabled=True, position=4, script=False),
]
ARABIC = ["هَذَا نَصٌّ تَجْرِيبِيٌّ", "مِنْ بَعْدِ ذَلِكَ", "أَنْ يَكُونَ مِثَالًا", "مِنْ قَبْلُ", "إِنَّ الْكِتَابَ", "قَدْ كَتَبْنَا", "لَهُمْ مَثَلٌ"]
WORDS = ["light", "mercy", "guidance", "patience", "book", "night", "morning"]
BN = "০১২৩৪৫৬৭৮৯"


def bn(n):
    return "".join(BN[int(c)] for c in str(n))


def encrypt(text):
    padder = padding.PKCS7(128).padder()
    data = padder.update(text.encode("utf-8")) + padder.finalize()
    enc = Cipher(algorithms.AES(KEY), modes.ECB()).encryptor()
    return base64.b64encode(enc.update(data) + enc.finalize()).decode("ascii")


def texts_for(sura, verse, n):
    arabic = " ".join(ARABIC[(n + i) % len(ARABIC)] for i in range(3)) + " ۝" + "".join("٠١٢٣٤٥٦٧٨٩"[int(c)] for c in str(verse))
    return {
        "arabic": (arabic, None),
        "transliteration": ("haza nassun tajribiyyun %d:%d" % (sura, verse), None),
        "bangla": ("নমুনা অনুবাদ — সূরা %s, আয়াত %s" % (bn(sura), bn(verse)),
                   "<b>নমুনা তাফসীর</b> সূরা %s, আয়াত %s\\nএটি পরীক্ষার জন্য লেখা।" % (bn(sura), bn(verse))),
        "english": ("Sample text %d:%d about %s and %s" % (sura, verse, WORDS[n % len(WORDS)], WORDS[(n + 3) % len(WORDS)]), None),
    }


def main():
    path = os.path.join(ASSETS, "quran.db")
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE map (_index INTEGER PRIMARY KEY, _juz INTEGER, _sura INTEGER, _hizb INTEGER, _page INTEGER,"
               " _verse INTEGER, _hasruku INTEGER, _hassajda INTEGER, _ctype INTEGER)")
    for t in TEXTS:
        extra = ", _tafseer TEXT" if t["kind"] == 4 else ""
        db.execute("CREATE TABLE %s (_index INTEGER PRIMARY KEY, _text TEXT NOT NULL%s)" % (t["language"], extra))
    index = 0
    for sura, count, juz, page in SURAS:
        for verse in range(1, count + 1):
            index += 1
            db.execute("INSERT INTO map VALUES (?,?,?,?,?,?,?,?,?)",
                       (index, juz, sura, juz * 4 - 3, page, verse, 1 if verse == count else 0, 0, 0))
            for t in TEXTS:
                text, tafseer = texts_for(sura, verse, index)[t["language"]]
                if t["script"]:
                    text = encrypt(text)
                if t["kind"] == 4:
                    db.execute("INSERT INTO %s VALUES (?,?,?)" % t["language"], (index, text, tafseer))
                else:
                    db.execute("INSERT INTO %s VALUES (?,?)" % t["language"], (index, text))
    db.commit()
    db.execute("VACUUM")
    db.close()
    with open(os.path.join(ASSETS, "texts.json"), "w", encoding="utf-8") as f:
        json.dump(TEXTS, f, ensure_ascii=False, indent=1)
        f.write("\n")


if __name__ == "__main__":
    main()
